/*
 * Draws random winners from a list of participants in a full-screen dialog, then shows them in a
 * list with a confetti burst. A second constructor instead records the arguments for a popup that
 * obtainPopup builds lazily. The same fields hold different things depending on the constructor.
 * In the draw, popup is the Random, pool holds the remaining names and gravity is the number of
 * winners wanted. In popup mode, popup caches a u_2 and gravity is a Gravity value. The draw runs
 * from pickWinner through showResults to showWinners and startConfetti.
 */
package app.dialog2

import adapters.NumberAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bingo.planilla.WindowAnimationListener
import app.draw.ConfettiBinding
import java.util.Random
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.xml.KonfettiView
import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import o.B_2
import o.C_2
import o.u_2
import o.v_2
import o.w_2
import sorteo.bing.cerberus.SorteoPalabras.SorteosPalabras
import sorteo.bing.cerberus.R

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ConfettiDialog {
    /**
     * Draw mode: the number of winners to pick, compared with winners.size. Popup mode: a Gravity
     * value, START by default, that showAt resolves against the anchor's layout direction.
     */
    @JvmField
    var gravity = 0
    /**
     * Draw mode: an ArrayList of picked names, which showWinners hands to the adapter as it is.
     * Popup mode: the v_2 that obtainPopup passes to the popup through r.
     */
    @JvmField
    val winners: Any?
    @JvmField
    val binding: Any?
    @JvmField
    val activity: Any?
    @JvmField
    var anchor: KeyEvent.Callback? = null
    @JvmField
    val animated: Boolean
    /**
     * clubId in draw mode, passed as a long to every TurnTimer; popupStyle in popup mode.
     */
    @JvmField
    val index: Int
    /**
     * Draw mode: a copy of the participants that each pick shrinks by one; null in popup mode.
     */
    @JvmField
    var pool: Any? = null
    /**
     * autoPick in draw mode; obtainPopup forwards it to the popup through o.
     */
    @JvmField
    var fixed = false
    /**
     * Draw mode: the Random behind randomIndex. Popup mode: the cached u_2, null until obtainPopup
     * builds it and null again after onPopupDismissed.
     */
    var popup: Any? = null
    /**
     * The draw's Dialog; in popup mode it stays null and still reaches the popup through j as a
     * w_2.
     */
    @JvmField
    var dialog: Any? = null

    /**
     * Sets up the draw and shows the dialog before returning, so constructing it is all a caller
     * does.
     */
    constructor(
        activity: SorteosPalabras,
        clubId: Int,
        participants: ArrayList<String>,
        availableRounds: Int,
        autoStart: Boolean,
        autoPick: Boolean,
        mainActivity: SorteosPalabras
    ) {
        this.anchor = mainActivity
        this.activity = activity
        this.index = clubId
        // Copied so removing winners never changes the caller's list.
        this.pool = ArrayList(participants)
        this.gravity = availableRounds
        this.animated = autoStart
        this.fixed = autoPick
        // Seeded from the clock, so two dialogs made in the same millisecond would draw the same
        // sequence.
        this.popup = Random(System.currentTimeMillis())
        this.winners = ArrayList<String>()
        val dialog = Dialog(activity)
        this.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(activity).inflate(2131492918, null, false)

        // Fails at once with the resource name of any view the layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val button = ViewBindings.findChildViewById<Button>(view, 2131296396) ?: missing(2131296396)
        val imageButton = ViewBindings.findChildViewById<ImageButton>(view, 2131296434) ?: missing(2131296434)
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131296471) ?: missing(2131296471)
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131296554) ?: missing(2131296554)
        val layout = view as ConstraintLayout
        val waitingFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131296639) ?: missing(2131296639)
        val winnersFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131296642) ?: missing(2131296642)
        val roundFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131296645) ?: missing(2131296645)
        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131296725) ?: missing(2131296725)
        val firstKonfetti = ViewBindings.findChildViewById<KonfettiView>(view, 2131296825) ?: missing(2131296825)
        val secondKonfetti = ViewBindings.findChildViewById<KonfettiView>(view, 2131296826) ?: missing(2131296826)
        // This ProgressBar, and the TextView checked further down, must exist but are not kept in
        // the binding.
        if (ViewBindings.findChildViewById<ProgressBar>(view, 2131296849) == null) missing(2131296849)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131296850) ?: missing(2131296850)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296872) ?: missing(2131296872)
        if (ViewBindings.findChildViewById<TextView>(view, 2131297030) == null) missing(2131297030)

        // layout is passed in two slots of the binding.
        val binding = ConfettiBinding(
            layout, button, imageButton, firstText, secondText, layout, waitingFrame, winnersFrame,
            roundFrame, thirdText, firstKonfetti, secondKonfetti, progressBar, recyclerView
        )
        this.binding = binding
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setOnShowListener(WindowAnimationListener(window, 8))
        // Both start hidden; startRound and showWinners hide the waiting frame again.
        binding.waitingFrame.visibility = View.GONE
        binding.nextButton.visibility = View.GONE
        // Two timers, in modes 0 and 1, share the clubId; every field is set before this is handed
        // to them and to the listeners below.
        TurnTimer(this, clubId.toLong(), 0).start()
        TurnTimer(this, clubId.toLong(), 1).start()
        binding.nextButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.closeButton.setOnClickListener(ButtonClickListener(this, 1))
        dialog.setOnDismissListener(DismissListener(this, 0))
        dialog.show()
    }

    /**
     * Only records the arguments; pool, popup and dialog stay null and fixed stays false until set
     * elsewhere.
     */
    constructor(popupStyle: Int, mainActivity: Context, anchor: View?, menu: o.m_2, animated: Boolean) {
        this.gravity = Gravity.START
        this.winners = v_2(this)
        this.binding = mainActivity
        this.activity = menu
        this.anchor = anchor
        this.animated = animated
        this.index = popupStyle
    }

    /**
     * Builds the popup once and caches it. It takes the shorter side of the real display size,
     * e.g. 1080 on a 1080×2340 screen, and compares it with a dimension resource. At or above that
     * size it makes an o.g_2, below it a C_2. The popup receives the menu, winners, anchor,
     * dialog, fixed and gravity before it is cached, so later calls return it unchanged.
     */
    fun obtainPopup(): u_2 {
        if ((popup as u_2?) == null) {
            val context = binding as Context
            val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            val popup: u_2 = if (Math.min(point.x, point.y) >= context.resources.getDimensionPixelSize(2131099670)) {
                o.g_2(context, anchor as View?, index, animated)
            } else {
                C_2(index, binding as Context, anchor as View?, activity as o.m_2?, animated)
            }
            popup.l(activity as o.m_2?)
            popup.r(winners as v_2?)
            popup.n(anchor as View?)
            popup.j(dialog as w_2?)
            popup.o(fixed)
            popup.p(gravity)
            this.popup = popup
        }
        return popup as u_2
    }

    /**
     * False until a popup is built and again after onPopupDismissed; otherwise the answer comes
     * from a.
     */
    fun isShowing(): Boolean {
        val popup: B_2? = this.popup as u_2?
        return popup != null && popup.a()
    }

    /**
     * Moves one random name from pool to winners. It repeats until winners reaches gravity (then
     * showWinners) or fewer than two names remain (then showResults). Example: a pool of 3 with
     * gravity 3 picks twice, leaves one, and showResults adds it as the third winner. pool must
     * not be empty on entry. With gravity 0 or less, the first pick ends the draw.
     */
    fun pickWinner() {
        val pool = pool as ArrayList<String>
        val winner: String = pool[randomIndex()]
        val winners = winners as ArrayList<String>
        winners.add(winner)
        // remove drops the first equal name, so a duplicate name still leaves pool exactly one
        // shorter.
        pool.remove(winner)
        if (winners.size < this.gravity) {
            if (pool.size >= 2) {
                pickWinner()
            } else {
                showResults()
            }
        } else {
            showWinners()
        }
    }

    /**
     * Replaces the waiting frame with the winners frame, starts the confetti and lists the winners
     * vertically (orientation 1).
     */
    fun showWinners() {
        val binding = binding as ConfettiBinding
        binding.waitingFrame.visibility = View.GONE
        binding.winnersFrame.visibility = View.VISIBLE
        startConfetti(binding.konfettiView)
        val sorteosPalabras = activity as SorteosPalabras
        val linearLayoutManager = LinearLayoutManager(sorteosPalabras, 1, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        val items = winners as ArrayList<String>
        binding.recyclerView.adapter = NumberAdapter(sorteosPalabras, items, 2)
    }

    // The last remaining participant is added to the winners as well
    fun showResults() {
        val pool = pool as ArrayList<String>
        // With exactly one left it wins too while winners are still short; an empty pool adds nothing.
        if (pool.size == 1 && (winners as ArrayList<String>).size < gravity) {
            val winner = pool[0]
            (winners as ArrayList<String>).add(winner)
        }
        // Runs whether or not the last name was added.
        showWinners()
    }

    /**
     * Clearing popup makes the next obtainPopup build a fresh one; pool is null after the popup
     * constructor, so onDismiss is skipped there.
     */
    fun onPopupDismissed() {
        popup = null
        (pool as v_2?)?.onDismiss()
    }

    /**
     * Fires only if the shape drawable loads; otherwise party stays null and the view is left
     * alone. The emitter runs for 10 seconds (convert is 10000 ms) at 1/50 particle per ms, so
     * about one particle every 50 ms and roughly 200 in total.
     */
    fun startConfetti(konfettiView: KonfettiView) {
        var party: Party? = null
        val drawable = ContextCompat.getDrawable((activity as SorteosPalabras).applicationContext, R.drawable.sorteo_confetti_shape)
        val convert = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS)
        val create = EmitterConfig(Emitter(convert, TimeUnit.MILLISECONDS))
        create.emittingTime = convert
        create.amountPerMs = 1.0f / 50
        if (drawable != null) {
            val sizes = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE)
            val colors = listOf(16572810, 16740973, 16003181, 11832815)
            val shapes = listOf<Shape>(Shape.Square, Shape.Circle)
            // Each copyParty clears one bit of 16383 to replace one field. 16382 sets angle 270,
            // 16381 spread 90, 16371 speed 1 and maxSpeed 5, 16127 timeToLive 2000, 16255 the
            // drawable as the only shape and 16351 a single Size(12, 5, 0.2). The colours, emitter
            // and other fields of the base Party carry through.
            val configured = copyParty(
                copyParty(
                    copyParty(
                        copyParty(
                            copyParty(
                                copyParty(
                                    Party(
                                        0,
                                        360,
                                        30.0f,
                                        0.0f,
                                        0.9f,
                                        sizes,
                                        colors,
                                        shapes,
                                        2000L,
                                        true,
                                        Position.Relative(0.5, 0.5),
                                        0,
                                        Rotation(),
                                        create
                                    ),
                                    270,
                                    0,
                                    0.0f,
                                    0.0f,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    16382
                                ),
                                0,
                                90,
                                0.0f,
                                0.0f,
                                null,
                                null,
                                0L,
                                null,
                                16381
                            ),
                            0,
                            0,
                            1.0f,
                            5.0f,
                            null,
                            null,
                            0L,
                            null,
                            16371
                        ),
                        0,
                        0,
                        0.0f,
                        0.0f,
                        null,
                        null,
                        2000L,
                        null,
                        16127
                    ),
                    0,
                    0,
                    0.0f,
                    0.0f,
                    null,
                    listOf<Shape>(Shape.DrawableShape(drawable, true)),
                    0L,
                    null,
                    16255
                ),
                0,
                0,
                0.0f,
                0.0f,
                listOf(Size(12, 5.0f, 0.2f)),
                null,
                0L,
                null,
                16351
            )
            // Mask 15359 clears only bit 1024, swapping the centre position for a span from
            // relative (0, 0) to (1, 0), across the full width at y 0.
            party = copyParty(
                configured, 0, 0, 0.0f, 0.0f, null, null, 0L,
                Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)), 15359
            )
        }
        if (party != null) {
            konfettiView.start(party)
            konfettiView.invalidate()
        }
    }

    /**
     * Party.copy of the fields this file sets: a set bit in mask keeps the old value (angle 1, spread
     * 2, speed 4, maxSpeed 8, size 32, shapes 128, timeToLive 256, position 1024), as copy's defaults.
     */
    private fun copyParty(
        party: Party, angle: Int, spread: Int, speed: Float, maxSpeed: Float, size: List<Size>?,
        shapes: List<Shape>?, timeToLive: Long, position: Position?, mask: Int
    ): Party = party.copy(
        angle = if (mask and 1 == 0) angle else party.angle,
        spread = if (mask and 2 == 0) spread else party.spread,
        speed = if (mask and 4 == 0) speed else party.speed,
        maxSpeed = if (mask and 8 == 0) maxSpeed else party.maxSpeed,
        size = if (mask and 32 == 0) size!! else party.size,
        shapes = if (mask and 128 == 0) shapes!! else party.shapes,
        timeToLive = if (mask and 256 == 0) timeToLive else party.timeToLive,
        position = if (mask and 1024 == 0) position!! else party.position
    )

    /**
     * Returns an index in 0 until pool.size; an empty pool makes nextInt throw
     * IllegalArgumentException.
     */
    fun randomIndex(): Int {
        return (popup as Random).nextInt((pool as ArrayList<*>).size)
    }

    /**
     * Sets autoIndicator back to zero before DelayTimer starts, so each countdown begins from an
     * empty bar.
     */
    fun startTimer(show: Boolean) {
        val binding = binding as ConfettiBinding
        binding.autoIndicator.setProgress(0)
        DelayTimer(this, show).start()
    }

    /**
     * Builds or reuses the popup and passes animated through s. A position is set only when ltr is
     * true. gravity is then resolved against the anchor's layout direction; if it resolves to
     * RIGHT, x moves left by the anchor's width. Example: START in a right-to-left layout, x 500
     * and a 200-px anchor give 300. The popup also gets a square 48 dp wide centred on (x, y); at
     * density 2.625 the radius is 63 px. f is called in either case.
     */
    fun showAt(x: Int, y: Int, ltr: Boolean, animated: Boolean) {
        val popup = obtainPopup()
        popup.s(animated)
        if (ltr) {
            var x = x
            val gravity = Gravity.getAbsoluteGravity(gravity, (anchor as View).layoutDirection)
            if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT) {
                x -= (anchor as View).width
            }
            popup.q(x)
            popup.t(y)
            val radius = ((binding as Context).resources.displayMetrics.density * 48.0f / 2.0f).toInt()
            popup.x = Rect(x - radius, y - radius, x + radius, y + radius)
        }
        popup.f()
    }

    /**
     * Swaps the waiting frame for the countdown layout, changes the container background and
     * restarts the same two TurnTimers as the constructor, again keyed by index.
     */
    fun startRound() {
        val binding = binding as ConfettiBinding
        binding.waitingFrame.visibility = View.GONE
        binding.countdownLayout.visibility = View.VISIBLE
        binding.container.setBackgroundResource(2131034148)
        TurnTimer(this, index.toLong(), 0).start()
        TurnTimer(this, index.toLong(), 1).start()
    }
}
