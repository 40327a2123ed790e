/*
 * Packs many unrelated deferred actions into one Runnable: each instance holds a target object and
 * an integer case id, and run() picks the matching private handler, which casts the target to the
 * type that handler needs. A target of the wrong type for its id fails with ClassCastException
 * only when run() executes, so whoever builds the dispatcher must pair id and target correctly.
 * The handlers share no state with each other; each touches only its own target, static helpers or
 * platform services. They cover job completion, preference and key persistence, activity
 * recreation, lifecycle events, emoji font loading and small view updates.
 */
package app.dispatch

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import emojiload.MetadataRepo
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.timepicker.ClockFaceRadialGroup
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer

import app.dialog2.DelayTimer
import app.list.AdsInitListener
import app.dialog2.TurnTimer
import common.WriteTarget
import androidx.activity.FullyDrawnReporter
import androidx.activity.MenuHostActivity
import androidx.activity.ReportFullyDrawnExecutor
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.core.content.ContextCompat
import core.QueueOwner
import core.TaskRunner
import core.Updater
import app.draw.ConfettiBinding as GameDialogBinding
import emojiload.FontMetadataLoader
import execution.SerialExecutor
import jobstate.JobState
import keys.SerializedKeys
import messaging.IntentRequest
import ops.QueueTask
import parsing.MetadataReader
import prefs.DialogBinding
import recreate.RecreateCallbacks
import recreate.RecreateReflection
import runner.PairRunnable
import scheduling.TaskScheduler
import sidesheet.SettleTracker
import storage.KeyMap
import storage.KeysWriter
import textfield.ClearIconDelegate
import textfield.DropdownIconDelegate
import tracing.TraceSupport
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import sorteo.bing.cerberus.BOLILLERO.Bolillero

/**
 * The target is held as Any and cast per case, and caseId is fixed for the instance, so posting
 * the same instance again repeats the same action on the same target.
 */
class RunnableDispatcher(
    val target: Any,
    val caseId: Int,
) : Runnable {
    override fun run() {
        // Ids 0 to 27 map one to one onto handlers; any other value, including a negative one,
        // falls to case 28 and is cast to DropdownIconDelegate.
        when (caseId) {
            0 -> dispatchCase_0()
            1 -> dispatchCase_1()
            2 -> dispatchCase_2()
            3 -> dispatchCase_3()
            4 -> dispatchCase_4()
            5 -> dispatchCase_5()
            6 -> dispatchCase_6()
            7 -> dispatchCase_7()
            8 -> dispatchCase_8()
            9 -> dispatchCase_9()
            10 -> dispatchCase_10()
            11 -> dispatchCase_11()
            12 -> dispatchCase_12()
            13 -> dispatchCase_13()
            14 -> dispatchCase_14()
            15 -> dispatchCase_15()
            16 -> dispatchCase_16()
            17 -> dispatchCase_17()
            18 -> dispatchCase_18()
            19 -> dispatchCase_19()
            20 -> dispatchCase_20()
            21 -> dispatchCase_21()
            22 -> dispatchCase_22()
            23 -> dispatchCase_23()
            24 -> dispatchCase_24()
            25 -> dispatchCase_25()
            26 -> dispatchCase_26()
            27 -> dispatchCase_27()
            else -> dispatchCase_28()
        }
    }

    private fun dispatchCase_0() {
        val self = target as PendingFlags
        // For example, pending=true with cancelled=true becomes false, pending=true with
        // cancelled=false stays true, and pending=false stays false whatever cancelled holds.
        val value = self.pending
        // stays set only while not cancelled
        val newValue = when {
            value && self.cancelled -> false
            value -> true
            else -> false
        }
        self.pending = newValue
    }

    private fun dispatchCase_1() {
        val self = target as TaskRunner
        // The job is finished only when its state is neither cancelled nor finished, so an already
        // settled job is not finished again; the callback is cleared in every case, including when
        // no job is active.
        val logger = self.activeJob
        if (logger != null) {
            // The state is cast to JobState, so a job carrying another state type throws here and
            // the callback is then left set.
            val session = logger.state as JobState
            if (session.cancelled || session.finished) {
                // no-op path
            } else {
                logger.finish()
            }
        }
        self.callback = null
    }

    private fun dispatchCase_2() {
        val self = target as Updater
        self.update()
    }

    private fun dispatchCase_3() {
        val self = target as QueueOwner
        val queue = self.queue
        val handler = queue.executor
        // No work is done on this thread: a QueueTask tagged 15 is handed to the queue's own
        // executor and runs there.
        val command = QueueTask(queue, 15)
        handler.execute(command)
    }

    private fun dispatchCase_4() {
        val self = target as Activity
        if (self.isFinishing) {
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        // From API 28 the platform recreate() is used directly.
        if (sdkInt >= 28) {
            // reading the field makes sure the reflective setup has run
            RecreateReflection.activityThreadClass
            self.recreate()
            return
        }
        RecreateReflection.activityThreadClass
        // On API 26 and 27 the relaunch goes through the reflected relaunch method; other older
        // levels still call recreate() but inside the lifecycle-callback bracket below.
        val useReflection = sdkInt == 26 || sdkInt == 27
        val relaunchMethod = RecreateReflection.relaunchMethod
        // The reflective path needs the relaunch method when useReflection is true, plus at least
        // one of the two stop methods; if those lookups came back null, control drops to the plain
        // recreate() at the end.
        if ((!useReflection || relaunchMethod != null) &&
            (RecreateReflection.performStopLegacyMethod != null || RecreateReflection.performStopMethod != null)
        ) {
            try {
                // Token and main thread are read reflectively from the activity; if either is
                // null, control falls through to the plain recreate() at the end.
                val token = RecreateReflection.tokenField.get(self)
                if (token != null) {
                    val activityThread = RecreateReflection.mainThreadField.get(self)
                    if (activityThread != null) {
                        val application = self.getApplication()
                        val callbacks = RecreateCallbacks(self)
                        // The callbacks are registered before relaunching, and two posted
                        // PairRunnables bracket the relaunch: case 5 with callbacks and token
                        // before it, case 6 with application and callbacks in the finally, so the
                        // second is queued even when the relaunch throws.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val handler = RecreateReflection.mainHandler
                        handler.post(PairRunnable(5, callbacks, token))
                        try {
                            if (useReflection) {
                                // The arguments are passed by position and must match the
                                // reflected method's parameter list; any mismatch throws, the
                                // finally still posts, and the catch below leads to a plain
                                // recreate().
                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                            } else {
                                self.recreate()
                            }
                        } finally {
                            handler.post(PairRunnable(6, application, callbacks))
                        }
                        return
                    }
                }
            } catch (t: Throwable) {
                // falls back to a plain recreate below
            }
        }
        // Reached when the reflective setup is incomplete, when token or main thread is null, or
        // after any throwable from the reflective path.
        self.recreate()
    }

    private fun dispatchCase_5() {
        val self = target as DialogBinding
        val lock = self.queue
        // The lock is the same deque being joined, so other code that also locks it cannot change
        // it mid-join.
        synchronized(lock) {
            val sharedPrefs = self.preferences as SharedPreferences
            val editor = sharedPrefs.edit()
            val key = self.queueKey as String
            val values = self.queue as ArrayDeque<String>
            // Every element is followed by the separator, the last one included; for example [a,
            // b] with separator "," gives "a,b,", and an empty deque stores an empty string.
            val joined = buildString {
                for (i in values) {
                    append(i)
                    val separator = self.separator as String
                    append(separator)
                }
            }
            // commit() writes synchronously, so the disk write happens while the lock is held and
            // on whichever thread runs this dispatcher.
            editor.putString(key, joined).commit()
        }
    }

    private fun dispatchCase_6() {
        val self = target as IntentRequest
        val action = self.intent.action
        // The completion is completed with null whatever state processing is in, so anything
        // waiting on it is released after the warning is logged.
        val message = "Service took too long to process intent: $action finishing."
        android.util.Log.w("FirebaseMessaging", message)
        self.completion.complete(null)
        return
    }

    private fun dispatchCase_7() {
        val self = target as TaskScheduler
        // The scheduler is wrapped in a SchedulerTask tagged 14 and submitted to its
        // SerialExecutor, so the work runs there rather than here.
        val task = SchedulerTask(self, 14)
        val response = self.executor as SerialExecutor
        response.submit(task)
        return
    }

    private fun dispatchCase_8() {
        val keys = target as SerializedKeys
        (keys.queuedWrite as AtomicReference<Any?>).set(null)
        var pending: Map<String, String>? = null
        synchronized(keys) {
            val keysRef = keys.keysRef as AtomicMarkableReference<Any?>
            // The mark flags unsaved changes: when set, a snapshot is taken and the mark cleared
            // under the lock, so a change made after this point sets the mark again and a later
            // run picks it up.
            if (keysRef.isMarked) {
                pending = (keysRef.reference as KeyMap).snapshot()
                keysRef.set(keysRef.reference as KeyMap, false)
            }
        }
        val mp = pending
        // The write uses the snapshot outside the lock, so it does not block other users of keys;
        // when nothing was marked, no write happens.
        if (mp != null) {
            val writeTarget = keys.target as WriteTarget
            (writeTarget.writer as KeysWriter).write(writeTarget.sessionId as String, mp, keys.isInternal)
        }
    }

    private fun dispatchCase_9() {
        val self = target as MenuHostActivity
        self.invalidateMenu()
    }

    private fun dispatchCase_10() {
        val self = target as ReportFullyDrawnExecutor
        val pendingTask = self.y
        // The stored task runs at most once per stored value, and the field is cleared only after
        // run() returns; if the task throws, the field stays set.
        if (pendingTask != null) {
            pendingTask.run()
            self.y = null
        }
    }

    private fun dispatchCase_11() {
        val self = target as FullyDrawnReporter
        FullyDrawnReporter.reportWhenNoReporters(self)
    }

    private fun dispatchCase_12() {
        val self = target as ProcessLifecycleOwner
        val resumed = self.resumedCount
        val registry = self.C
        // With resumed count 0 a flag is set and ON_PAUSE sent; ON_STOP follows only when started
        // count is also 0 and that flag is set. For example resumed=0, started=0 sends pause then
        // stop; resumed=1, started=0 sends stop only if an earlier run already set the flag.
        if (resumed == 0) {
            self.z = true
            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
        }
        val started = self.startedCount
        if (started == 0) {
            val isPaused = self.z
            if (isPaused) {
                registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                self.A = true
            }
        }
    }

    private fun dispatchCase_13() {
        val self = target as ClockFaceRadialGroup
        self.placeChildren()
    }

    private fun dispatchCase_14() {
        UnityAdsImplementation.a(target as IUnityAdsTokenListener)
    }

    private fun dispatchCase_15() {
        BiddingBaseManager.c(target as BiddingBaseManager)
    }

    private fun dispatchCase_16() {
        ShowOperationState.a(target as ShowOperationState)
    }

    private fun dispatchCase_17() {
        BannerView.a(target as BannerView)
    }

    private fun dispatchCase_18() {
        ScarBannerContainer.a(target as ScarBannerContainer)
    }

    private fun dispatchCase_19() {
        val self = target as IUnityAdsInitializationListener
        self.onInitializationComplete()
    }

    private fun dispatchCase_20() {
        val self = target as CarouselLayoutManager
        self.l0()
    }

    private fun dispatchCase_21() {
        val self = target as Bolillero
        // loadBanner gets the previous ads value and its result replaces it, so each run passes
        // along what the last run produced.
        self.ads = AdsInitListener.loadBanner(self, self.binding.adContainer as FrameLayout, self.ads)
    }

    private fun dispatchCase_22() {
        val self = target as FontMetadataLoader
        val lock = self.lock
        // A null callback means no one is waiting for the result, so the whole fetch is skipped.
        synchronized(lock) {
            if (self.callback == null) {
                return
            }
        }
        try {
            val fontInfo = self.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(self.lock) {
                }
            }
            // Any nonzero result code becomes an exception and is routed to onFailed by the catch
            // below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                val tracer = TraceSupport.apiLevel
                // Two trace sections nest here; the inner finally closes MetadataRepo.create and
                // the outer closes buildTypeface, so both close even when the file cannot be
                // opened.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceCompat.createFromFontInfo(self.context, null, arrayOf(fontInfo), 0)
                val fileBuffer = TypefaceCompatUtil.mmap(self.context, null, fontInfo.uri)
                // A null buffer or typeface throws, which reaches onFailed through the outer
                // catch.
                if (fileBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, MetadataReader.read(fileBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is reread under the lock, so one cleared while the font was loading is
            // not called; cleanUp runs after either outcome.
            synchronized(self.lock) {
                val callback = self.callback
                callback?.onLoaded(metadata)
            }
            self.cleanUp()
        } catch (w: Throwable) {
            synchronized(self.lock) {
                val callback = self.callback
                callback?.onFailed(w)
            }
            self.cleanUp()
        }
    }

    private fun dispatchCase_23() {
        val self = target as TurnTimer
        val dialog = self.owner
        val visible = dialog.binding
        val dialogBinding = visible as GameDialogBinding
        val words = dialog.pool as ArrayList<Any?>
        // The pool element at randomIndex must be a CharSequence and the index within the pool's
        // bounds, or this throws before any text is set.
        val randomIndex = dialog.randomIndex()
        val word = words[randomIndex] as CharSequence
        dialogBinding.animationView.setText(word)
    }

    private fun dispatchCase_24() {
        val self = target as DelayTimer
        val timer = self.owner
        val progress = timer.binding
        val bar = progress as GameDialogBinding
        val progressBar = bar.autoIndicator
        // Each run adds 25 to the current progress, so four runs starting from 0 add 100.
        progressBar.setProgress(progressBar.progress + 25)
    }

    private fun dispatchCase_25() {
        val view = target as View
        val self = view.getContext()
        val sdkInt = Build.VERSION.SDK_INT
        val res: Any? = if (sdkInt >= 23) {
            ContextCompat.getSystemService(self, InputMethodManager::class.java)
        } else {
            val key = if (sdkInt >= 23) {
                ContextCompat.getSystemServiceName(self, InputMethodManager::class.java)
            } else {
                ContextCompat.getSystemServiceName(self, InputMethodManager::class.java)
            }
            if (key != null) {
                self.getSystemService(key)
            } else {
                null
            }
        }
        val requestedObject = res as InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT; if no input method service was found, the
        // cast of null above throws first.
        requestedObject.showSoftInput(view, 1)
    }

    private fun dispatchCase_26() {
        val self = target as SettleTracker
        // posted is cleared on every run, before the settling check.
        self.posted = false
        val behavior = self.behavior as SideSheetBehavior<*>
        val dragHelper = behavior.i
        // While the drag helper still reports settling, settleTo is called again with the same
        // target state; once it stops, the target state is applied only when the behavior's state
        // equals 2.
        val settling = dragHelper != null && dragHelper.continueSettling(true)
        val targetState = self.targetState
        if (settling) {
            self.settleTo(targetState)
        } else {
            val state = behavior.h
            if (state == 2) {
                behavior.r(targetState)
            }
        }
    }

    private fun dispatchCase_27() {
        val self = target as ClearIconDelegate
        self.animateIcon(true)
    }

    private fun dispatchCase_28() {
        val self = target as DropdownIconDelegate
        val isPopupShowing = self.autoComplete.isPopupShowing
        // The end icon and popupShown both follow whether the dropdown popup is showing at the
        // moment this runs.
        self.setEndIconChecked(isPopupShowing)
        self.popupShown = isPopupShowing
    }
}
