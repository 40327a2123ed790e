package app.rewardad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sorteo.bing.cerberus.Planillas.Planillas;
import sorteo.bing.cerberus.R;

/** Rewarded unlock of the large sizes, through Planillas' size dialog. */
@RunWith(RobolectricTestRunner.class)
public class RewardedUnlockTest {
    private static final int EIGHT = 6; // row of "8": labels run from "2"

    @After
    public void noNetwork() {
        UnityAds.setTestDelivery(null);
    }

    private static SharedPreferences ads() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ANUNCIO", Context.MODE_PRIVATE);
    }

    private static SharedPreferences sizes() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OPCIONES_PLANILLAS", Context.MODE_PRIVATE);
    }

    private static Planillas start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Planillas.class).putExtra("opcionDialog", 2);
        return Robolectric.buildActivity(Planillas.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(Dialog dialog, int list, int position) {
        RecyclerView rv = dialog.findViewById(list);
        rv.scrollToPosition(position);
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    private static boolean locked(Dialog sizeDialog) {
        return row(sizeDialog, R.id.planilla_container_options, EIGHT).getItemViewType() == 1;
    }

    private static Dialog tapLockedEight(Dialog sizeDialog) {
        OptionViewHolder eight = (OptionViewHolder) row(sizeDialog, R.id.planilla_container_options, EIGHT);
        assertEquals(View.VISIBLE, eight.actionButton.getVisibility());
        eight.actionButton.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != sizeDialog && ad.isShowing());
        ad.findViewById(R.id.reward_watch_button).performClick();
        idle();
        return ad;
    }

    @Test
    public void lockedRowStaysLockedWhenTheAdFails() {
        Planillas planillas = start();
        planillas.mainBinding.optionsFrame.performClick();
        Dialog sizeDialog = ShadowDialog.getLatestDialog();
        assertTrue(locked(sizeDialog));
        assertFalse(row(sizeDialog, R.id.planilla_container_options, EIGHT - 1).getItemViewType() == 1);

        Dialog ad = tapLockedEight(sizeDialog);
        assertEquals(planillas.getString(R.string.reward_load_failed), ShadowToast.getTextOfLatestToast());
        Button watch = ad.findViewById(R.id.reward_watch_button);
        assertEquals(planillas.getString(R.string.reward_retry), watch.getText().toString());
        assertTrue(watch.isEnabled() && ad.isShowing());
        assertEquals(0, ads().getInt("ANUNCIO_PLANILLA", 0));
        assertEquals(0, sizes().getInt("POS_PART", 0));
        assertTrue(locked(sizeDialog));

        ad.findViewById(R.id.reward_cancel_button).performClick();
        assertFalse(ad.isShowing());
        Dialog again = tapLockedEight(sizeDialog);
        again.findViewById(R.id.cancel_button).performClick();
        assertFalse(again.isShowing());
    }
}
