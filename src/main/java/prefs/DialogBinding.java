package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in SharedPreferences under one key, each item followed by the
 * separator; RunnableDispatcher case 5 writes it back. Not a view binding.
 */
public class DialogBinding {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;

    /** Loads the items already stored under queueKey. */
    public DialogBinding(SharedPreferences preferences, String queueKey, String separator) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
        String stored = preferences.getString(queueKey, "");
        for (String item : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
            if (!item.isEmpty()) queue.add(item);
        }
    }
}
