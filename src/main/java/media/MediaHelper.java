package media;

import android.content.Context;

import java.util.ArrayList;

import adapters.GridAdapter;

/**
 * The vertical numbered sheet: one cell per number (numbered down the columns by the caller).
 * When marking, a tap marks a free cell ("v" -> "f") or frees a marked one; it shows no completed
 * lines.
 */
public final class MediaHelper extends GridAdapter {
    public MediaHelper(Context context, ArrayList<String> numbers, ArrayList<String> states) {
        this(context, true, numbers, states);
    }

    public MediaHelper(Context context, boolean marking, ArrayList<String> numbers, ArrayList<String> states) {
        super(context, numbers, 0, marking, states, null);
    }

    @Override
    public boolean isLineComplete(int row) {
        return false;
    }
}
