package share;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.dialog2.DismissListener;
import app.dialog2.DrawListener;
import app.dialog2.ListDialog;
import app.dialog2.SortClickListener;
import app.layout.ShareOptionsBinding;
import app.list.HistoryItem;
import app.list.ItemAdapter;
import sorteo.bing.cerberus.R;
import ui.cardlist.CardAdapter;

/**
 * Share dialog of the three drawers. It opens at once with the drawn numbers as cards, all
 * included ("v") except rows marked in the history; a tap leaves a number out or back in, the
 * switch sorts them, and the button sends the included ones as text. Closing it calls the
 * DrawListener's onDone().
 */
public final class ShareHelper {
    public final Activity activity;
    public final ItemAdapter history;
    public final boolean withRepetition;
    public final ListDialog listDialog;
    public final ShareOptionsBinding binding;
    /** The list and states the dialog shows now (draw order or sorted). */
    public ArrayList shownItems;
    public ArrayList shownStates;

    public ShareHelper(Activity activity, ItemAdapter history, boolean withRepetition, DrawListener listener) {
        this.activity = activity;
        this.history = history;
        this.withRepetition = withRepetition;
        binding = ShareOptionsBinding.inflate(activity.getLayoutInflater());
        listDialog = new ListDialog(activity, listener);
        listDialog.setContentView(binding.root);
        listDialog.setOnDismissListener(new DismissListener(this, 1));

        ArrayList items = new ArrayList();
        ArrayList sortKeys = new ArrayList();
        ArrayList selection = new ArrayList();
        for (int i = 0; i < history.items.size(); i++) {
            String number = ((HistoryItem) history.items.get(i)).title;
            items.add(number);
            sortKeys.add(Integer.valueOf(number));
            selection.add(i < history.states.size() ? history.states.get(i) : "v");
        }
        binding.cardList.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.sortSwitch.setOnClickListener(new SortClickListener(this, selection, items, sortKeys));
        binding.closeButton.setOnClickListener(v -> listDialog.dismiss());
        binding.shareButton.setOnClickListener(v -> share());
        showItems(items, selection);

        listDialog.show();
        Window window = listDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows items with their "v"/"f" states; sorted lists hide the draw position. */
    public void showItems(ArrayList items, ArrayList states) {
        shownItems = items;
        shownStates = states;
        boolean sorted = binding.sortSwitch.isChecked();
        binding.cardList.setAdapter(new CardAdapter(activity, items, states, withRepetition, binding.sortSwitch, sorted));
    }

    /** Sends the included numbers through the share chooser, then closes the dialog. */
    public void share() {
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < shownItems.size(); i++) {
            if ("v".equals(shownStates.get(i))) {
                numbers.append(numbers.length() == 0 ? "" : ", ").append(shownItems.get(i));
            }
        }
        if (numbers.length() == 0) {
            Toast.makeText(activity, R.string.bolillero_share_nothing, Toast.LENGTH_SHORT).show();
            return;
        }
        String subject = activity.getString(R.string.bolillero_share_subject);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, subject + ": " + numbers);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.bolillero_share_chooser)));
        listDialog.dismiss();
    }
}
