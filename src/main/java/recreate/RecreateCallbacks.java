package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated. Before API 28 the old instance may be paused without ever
 * being stopped; when that happens, its stop is queued by reflection so it still gets onStop.
 */
public class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    /** Token of the activity being recreated, set once the relaunch is under way. */
    public Object token;
    private Activity activity;
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started && queueStop(a)) {
            stopQueued = true;
            token = null;
        }
    }

    /** Queues performStopActivity for the old instance when it is the one being recreated. */
    private boolean queueStop(Activity a) {
        try {
            Object currentToken = RecreateReflection.tokenField.get(a);
            if (currentToken != token || a.hashCode() != recreatingHashCode) return false;
            Object activityThread = RecreateReflection.mainThreadField.get(a);
            RecreateReflection.mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (RecreateReflection.performStopMethod != null) {
                        RecreateReflection.performStopMethod.invoke(activityThread, currentToken, false, "AppCompat recreation");
                    } else {
                        RecreateReflection.performStopLegacyMethod.invoke(activityThread, currentToken, false);
                    }
                } catch (Throwable t) {
                    // The stop is best effort; the new instance runs either way.
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
