/*
 * Rebuilds the selection list with one "v" entry per item, then shows either the sort keys as
 * numeric text in ascending order or the items as they are, depending on the sort switch.
 */
package app.dialog2;

import android.view.View;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.layout.ShareOptionsBinding;
import share.ShareHelper;

public final class SortClickListener implements View.OnClickListener{
    public final ShareHelper presenter;
    public final ArrayList selection;
    public final ArrayList items;
    public final ArrayList sortKeys;

    public SortClickListener(ShareHelper presenter, ArrayList selection, ArrayList items, ArrayList sortKeys) {
        this.presenter = presenter;
        this.selection = selection;
        this.items = items;
        this.sortKeys = sortKeys;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper shareHelper = this.presenter;
        // Throws NullPointerException at once if presenter is null.
        shareHelper.getClass();

        final ArrayList selection = this.selection;
        selection.clear();
        // The selection always matches items.size(), even when the sorted keys are shown instead
        // of the items.
        for (int i = 0; i < items.size(); i++) {
            selection.add("v");
        }
        if (((Switch)((ShareOptionsBinding) shareHelper.binding).sortSwitch).isChecked()) {
            ArrayList list = new ArrayList();
            ArrayList sortKeysObject = sortKeys;
            // Sorts the shared sortKeys list in place, so its new order persists after this click;
            // every element must be an Integer. Sorting is numeric: [12, 3, 7] is shown as "3",
            // "7", "12".
            Collections.sort(sortKeysObject);
            Iterator it = sortKeysObject.iterator();
            while (it.hasNext()) {
                list.add(String.valueOf((Integer) it.next()));
            }
            shareHelper.showItems(list, selection);
            return;
        }
        shareHelper.showItems(items, selection);
    }
}
