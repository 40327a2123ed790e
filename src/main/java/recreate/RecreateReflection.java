/*
 * Resolves, once when the class loads, the hidden ActivityThread pieces that RecreateCallbacks
 * uses to queue a stop of the old activity instance. Fields come from Activity and methods from
 * ActivityThread; a lookup failure of any kind yields null rather than an exception, so users must
 * check before calling.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflective handles on ActivityThread that relaunching an activity needs before API 28. Each is
 * null when this Android version lacks it.
 */
public final class RecreateReflection {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay declared before the method handles: static fields initialize in textual order, and
     * findMethod returns null for all of them while this is still null.
     */
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    /** performStopActivity(IBinder, boolean, String). */
    public static final Method performStopMethod =
            findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** performStopActivity(IBinder, boolean), the older form. */
    public static final Method performStopLegacyMethod =
            findMethod("performStopActivity", IBinder.class, boolean.class);
    /** requestRelaunchActivity, looked up only on API 26 and 27, where recreate() needs it. */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                    boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreateReflection() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            // getDeclaredField searches only Activity itself, not its superclasses, and
            // setAccessible lifts the access check so get works on these fields from here.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        // Without the class no method can exist, so this skips the reflective lookup.
        if (activityThreadClass == null) return null;
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
