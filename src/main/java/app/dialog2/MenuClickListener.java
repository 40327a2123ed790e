/*
 * Builds and shows a top-anchored menu dialog and handles its clicks, or, in a second mode,
 * handles a click that dismisses an in-app message. The first constructor inflates the menu
 * layout, finds five required child views, wraps them in a DialogBinding, wires four to this
 * listener and one to a DismissClickListener, then shows the dialog, so constructing it is enough
 * to open the menu. onClick branches on mode: mode 0 opens store, share, Facebook or Instagram
 * targets by view id, and mode 1 notifies and clears the message display passed to the second
 * constructor.
 */
package app.dialog2;

import app.bingo.planilla.WindowAnimationListener;

import androidx.viewbinding.ViewBindings;

import binding.DialogBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import inappmessaging.InAppMessagingDismissType;

import inappmessaging.FirebaseInAppMessagingDisplay;
import inappmessaging.Logging;

import sorteo.bing.cerberus.Main.MainActivity;
import sorteo.bing.cerberus.R;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Holds a DialogBinding in mode 0 and a FirebaseInAppMessagingDisplay in mode 1. The casts in onClick rely on this
     * pairing.
     */
    public final Object binding;
    /**
     * 0 for the menu built by the first constructor and 1 for the message dismiss built by the
     * second; onClick treats any value other than 0 as mode 1.
     */
    public final int mode;
    /**
     * In mode 0 this is always a MainActivity and serves as the Context for launching intents; in
     * mode 1 it is passed to c.
     */
    public final Activity activity;

    public MenuClickListener(MainActivity mainActivity) {
        this.mode = 0;
        this.activity = mainActivity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so width and height come from the setLayout call on the window
        // below.
        View root = LayoutInflater.from(
                activity).inflate(2131492913, null, false);
        // Each lookup reassigns id before searching, so if one returns null, id still names that
        // first missing view when the code falls through to the exception.
        int id = R.id.menu_btn_reviews;
        Button menu_btn_reviews = ((Button) ViewBindings.findChildViewById(root, id));
        if (menu_btn_reviews != null) {
            id = R.id.menu_btn_share_scrollable;
            ImageButton menu_btn_share_scrollable = ((ImageButton) ViewBindings.findChildViewById(root, id));
            if (menu_btn_share_scrollable != null) {
                id = R.id.menu_btn_share;
                Button menu_btn_share = ((Button) ViewBindings.findChildViewById(root, id));
                if (menu_btn_share != null) {
                    id = R.id.menu_facebook_round;
                    ImageButton menu_facebook_round = ((ImageButton) ViewBindings.findChildViewById(root, id));
                    if (menu_facebook_round != null) {
                        id = R.id.menu_btn_instagram_round;
                        ImageButton menu_btn_instagram_round = ((ImageButton) ViewBindings.findChildViewById(root, id));
                        if (menu_btn_instagram_round != null) {
                            this.binding = new DialogBinding(((LinearLayout) root),
                                    menu_btn_reviews, menu_btn_share_scrollable,
                                    menu_btn_share, menu_facebook_round,
                                    menu_btn_instagram_round, 22);
                            dialog.setContentView(((LinearLayout) root));
                            // A transparent background lets the inflated layout's own shape show
                            // instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCancelable(true);
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.TOP);
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the
                            // height fitted to the menu.
                            window.setLayout(-1, -2);
                            dialog.setOnShowListener(new WindowAnimationListener(window, 4));
                            ((Button) ((DialogBinding) binding).fourthView).
                                    setOnClickListener(this);
                            ((Button) ((DialogBinding) binding).secondView).
                                    setOnClickListener(this);
                            ((ImageButton) ((DialogBinding) binding).fifthView).
                                    setOnClickListener(this);
                            ((ImageButton) ((DialogBinding) binding).sixthView).
                                    setOnClickListener(this);
                            ((ImageButton) ((DialogBinding) binding).thirdView).
                                    setOnClickListener(new DismissClickListener(dialog, 0));
                            dialog.show();
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = root.getResources().
                getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int viewId = view.getId();
                // The cast holds in mode 0 because the first constructor only accepts a
                // MainActivity.
                Context context = (MainActivity) activity;
                switch (viewId) {
                    case R.id.menu_btn_reviews:
                        // Opens the app's store listing; if no handler exists, the exception is
                        // caught and printed, so the click simply does nothing.
                        Uri uri = Uri.parse(
                                "https://play.google.com/store/" +
                                        "apps/details?id=com.example.app");
                        Intent goToMarket = new Intent(
                                Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(goToMarket);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.menu_btn_share:
                        // Builds a plain-text share with a fixed subject and a body made of two
                        // string resources followed by the store link, joined by a blank line and
                        // then a newline.
                        Intent sendMessage = new Intent(Intent.ACTION_SEND);
                        sendMessage.setType("text/plain");
                        String message = context.getString(2131886197) + "\n\n" +
                                context.getString(2131886198) +
                                "\nhttps://play.google.com/" +
                                "store/apps/details?id=com.example.app",
                                subject = "Bing";

                        sendMessage.putExtra(Intent.EXTRA_SUBJECT, subject);
                        sendMessage.putExtra(Intent.EXTRA_TEXT, message);
                        try {
                            String text = context.getString(2131886196);
                            // Wrapping the intent in a chooser shows the app picker, titled by a
                            // string resource, on every click instead of using a remembered
                            // default.
                            Intent chooser = Intent.createChooser(sendMessage, text);
                            context.startActivity(chooser);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.menu_facebook_round:
                        try {
                            // The fb scheme resolves only when a handler for it is installed;
                            // otherwise startActivity throws and the catch opens the same profile
                            // as a web page.
                            Uri facebookUri = Uri.parse("fb://profile/100000000000000");
                            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, facebookUri);
                            context.startActivity(facebookIntent);
                        } catch (Exception e) {
                            // This fallback sits outside the try, so an exception raised here
                            // propagates out of onClick.
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000000"))
                            );
                        }
                        break;

                    case R.id.menu_btn_instagram_round:
                        Uri instagramUri = Uri.parse("https://instagram.com/example.profile?igshid=YmMyMTA2M2Y=");
                        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, instagramUri);
                        // Restricting the intent to the Instagram package makes startActivity
                        // throw when that app is absent, which triggers the fallback below with no
                        // package set.
                        instagramIntent.setPackage("com.instagram.android");
                        try {
                            context.startActivity(instagramIntent);
                        } catch (Exception e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://instagram.com/example.profile?igshid=YmMyMTA2M2Y="))
                            );
                        }
                        break;

                    default:
                        break;
                }
                break;
            default:
                FirebaseInAppMessagingDisplay fiamManager;
                // Mode 1: binding holds the FirebaseInAppMessagingDisplay passed to the second constructor.
                fiamManager = (FirebaseInAppMessagingDisplay) binding;

                // H is checked first, so a repeated click after H was cleared below skips the
                // notification.
                if (fiamManager.H != null) {
                    InAppMessagingDismissType clickEvent = InAppMessagingDismissType.CLICK;
                    fiamManager.H.messageDismissed(clickEvent);
                }

                Logging.logd("Dismissing fiam");
                // c receives the activity before G and H are nulled, so both fields are still set
                // while it runs.
                fiamManager.c(this.activity);
                fiamManager.G = null;
                fiamManager.H = null;
                break;
        }
    }

    /**
     * Mode 1 builds no dialog. It only stores the FirebaseInAppMessagingDisplay and the activity for onClick.
     */
    public MenuClickListener(FirebaseInAppMessagingDisplay fiamManager, Activity activity) {
        this.mode = 1;
        this.binding = fiamManager;
        this.activity = activity;
    }
}
