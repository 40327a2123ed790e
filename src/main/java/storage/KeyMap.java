package storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Custom keys of a crash-report session. */
public class KeyMap {
    public final Map<String, String> keys = new HashMap<>();

    /** A read-only copy of the keys as they are now. */
    public synchronized Map<String, String> snapshot() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
