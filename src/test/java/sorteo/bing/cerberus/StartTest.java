/*
 * Robolectric test that runs the splash screen until it starts another activity and checks that
 * the activity is MainActivity. It then builds MainActivity from that same intent and checks that
 * eight buttons exist, are visible and have click listeners.
 */
package sorteo.bing.cerberus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sorteo.bing.cerberus.Main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHandsOverToTheHomeScreenWithItsEightButtons() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Polls at most 150 times with a 100 ms sleep each, so about 15 seconds. The loop stops as
        // soon as the splash has started an activity.
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(100);
            // Running the queued main-looper tasks lets any delayed posts from the splash run,
            // since Robolectric does not run them on its own.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash starts the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is reused, so MainActivity receives any extras the splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] buttons = {R.id.btn_configuracion_plani, R.id.help_button, R.id.main_menu_button,
                R.id.main_drawer_button, R.id.main_sheets_button, R.id.main_planilla_button,
                R.id.main_words_button, R.id.main_mail_button};
        for (int id : buttons) {
            View button = main.findViewById(id);
            // The resource entry name is the failure message, so a missing view reports which id
            // failed.
            assertNotNull(main.getResources().getResourceEntryName(id), button);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(true, button.hasOnClickListeners());
        }
    }
}
