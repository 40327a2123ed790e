package app.draw;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Views of the word-draw dialog (layout 0x7f0c0036), looked up by ConfettiDialog. The one binding
 * for the names ConfettiBinding, app.draw.ConfettiBinding and GameDialogBinding.
 */
public final class ConfettiBinding {
    public final ConstraintLayout root;
    /** Next round / show winners (0x7f09008c), inside the result frame. */
    public final Button nextButton;
    /** Closes the dialog (0x7f0900b2). */
    public final ImageButton closeButton;
    /** Seconds left (0x7f0900d7), in the countdown frame. */
    public final TextView countdownText;
    /** The random word that flickers during the countdown (0x7f09012a). */
    public final TextView animationView;
    /** The root again: its background changes between the countdown and the result. */
    public final ConstraintLayout container;
    /** Result frame (0x7f09017f): the drawn word, the auto progress and the next button. */
    public final FrameLayout waitingFrame;
    /** Winners list frame (0x7f090182). */
    public final FrameLayout winnersFrame;
    /** Countdown frame (0x7f090185). */
    public final FrameLayout countdownLayout;
    /** The drawn word (0x7f0901d5). */
    public final TextView winnerText;
    /** Confetti over the result (0x7f090239). */
    public final KonfettiView confettiView;
    /** Confetti over the winners list (0x7f09023a). */
    public final KonfettiView konfettiView;
    /** Automatic-mode progress to the next step, max 100 (0x7f090252). */
    public final ProgressBar autoIndicator;
    /** Winners list (0x7f090268). */
    public final RecyclerView recyclerView;

    public ConfettiBinding(ConstraintLayout root, Button nextButton, ImageButton closeButton,
            TextView countdownText, TextView animationView, ConstraintLayout container,
            FrameLayout waitingFrame, FrameLayout winnersFrame, FrameLayout countdownLayout,
            TextView winnerText, KonfettiView confettiView, KonfettiView konfettiView,
            ProgressBar autoIndicator, RecyclerView recyclerView) {
        this.root = root;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.countdownText = countdownText;
        this.animationView = animationView;
        this.container = container;
        this.waitingFrame = waitingFrame;
        this.winnersFrame = winnersFrame;
        this.countdownLayout = countdownLayout;
        this.winnerText = winnerText;
        this.confettiView = confettiView;
        this.konfettiView = konfettiView;
        this.autoIndicator = autoIndicator;
        this.recyclerView = recyclerView;
    }
}
