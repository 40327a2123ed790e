package state;

/**
 * The last view-hierarchy state sent to ad sessions (a JSONObject, or null before the first one or
 * after a clear). Not a SharedPreferences store.
 */
public final class PreferenceStore {
    public Object lastState;
}
