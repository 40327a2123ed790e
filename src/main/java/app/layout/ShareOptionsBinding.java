/*
 * The share dialog's layout is inflated and its title, close button, sort switch, card list and
 * share button are collected into final fields, so callers reach them without lookups of their
 * own. inflate finds each view by id and casts it to the expected widget type.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sorteo.bing.cerberus.R;

/** Views of the share dialog (layout bolillero_share_options). */
public final class ShareOptionsBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final Switch sortSwitch;
    public final RecyclerView cardList;
    public final Button shareButton;

    public ShareOptionsBinding(LinearLayout root, TextView titleText, ImageButton closeButton,
                               Switch sortSwitch, RecyclerView cardList, Button shareButton) {
        this.root = root;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.sortSwitch = sortSwitch;
        this.cardList = cardList;
        this.shareButton = shareButton;
    }

    public static ShareOptionsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and its own layout params are not
        // resolved against any container.
        View view = inflater.inflate(R.layout.bolillero_share_options, null, false);
        // A missing id leaves that field null rather than failing here, while a view of another
        // type throws ClassCastException.
        return new ShareOptionsBinding((LinearLayout) view,
                (TextView) view.findViewById(R.id.bolillero_share_title),
                (ImageButton) view.findViewById(R.id.bolillero_share_close),
                (Switch) view.findViewById(R.id.bolillero_share_sort),
                (RecyclerView) view.findViewById(R.id.bolillero_share_list),
                (Button) view.findViewById(R.id.bolillero_share_button));
    }
}
