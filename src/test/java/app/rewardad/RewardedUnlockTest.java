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

/** Rewarded unlock of the large sizes and the exit interstitial, through Planillas' size dialog. */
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

    /** Picks lines "3" and confirms: one build. */
    private static void build(Dialog sizeDialog) {
        row(sizeDialog, R.id.planilla_container_ad, 0).itemView.findViewById(R.id.layout).performClick();
        sizeDialog.findViewById(R.id.planilla_confirm_btn).performClick();
        idle();
        assertFalse(sizeDialog.isShowing());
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

    @Test
    public void completedAdUnlocksForTwoBuilds() {
        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        Planillas planillas = start();
        planillas.mainBinding.optionsFrame.performClick();
        Dialog sizeDialog = ShadowDialog.getLatestDialog();
        Dialog ad = tapLockedEight(sizeDialog);

        assertFalse(ad.isShowing());
        assertEquals(planillas.getString(R.string.reward_unlocked), ShadowToast.getTextOfLatestToast());
        assertEquals(8, sizes().getInt("POS_PART", 0));
        assertEquals(1, ads().getInt("ANUNCIO_PLANILLA", 0));
        assertFalse(ads().getBoolean("ANUNCIO_VIP", true));
        OptionViewHolder eight = (OptionViewHolder) row(sizeDialog, R.id.planilla_container_options, EIGHT);
        assertEquals(View.GONE, eight.actionButton.getVisibility());

        build(sizeDialog);
        assertTrue(ads().getBoolean("ANUNCIO_VIP", false));
        planillas.mainBinding.secondaryButton.performClick();
        sizeDialog = ShadowDialog.getLatestDialog();
        assertFalse(locked(sizeDialog));

        row(sizeDialog, R.id.planilla_container_options, EIGHT).itemView.performClick();
        assertEquals(8, sizes().getInt("POS_PART", 0));
        build(sizeDialog);
        assertEquals(0, ads().getInt("ANUNCIO_PLANILLA", 1));
        planillas.mainBinding.secondaryButton.performClick();
        assertTrue(locked(ShadowDialog.getLatestDialog()));
    }

    private static Planillas exitWith(int counter) {
        ads().edit().putInt("ANUNCIOS_INTERT", counter).commit();
        Planillas planillas = start();
        planillas.findViewById(R.id.cancel_button).performClick();
        assertTrue(planillas.isFinishing());
        return planillas;
    }

    @Test
    public void exitCounterShowsTheInterstitialAtItsThreshold() {
        exitWith(4);
        assertEquals(5, ads().getInt("ANUNCIOS_INTERT", -1));
        exitWith(5);
        assertEquals(6, ads().getInt("ANUNCIOS_INTERT", -1));

        UnityAds.setTestDelivery(UnityAds.UnityAdsShowCompletionState.SKIPPED);
        exitWith(4);
        assertEquals(5, ads().getInt("ANUNCIOS_INTERT", -1));
        exitWith(5);
        assertEquals(0, ads().getInt("ANUNCIOS_INTERT", -1));
    }
}
