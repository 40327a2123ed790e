package keys;

import common.WriteTarget;
import storage.KeyMap;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A session's keys with a dirty mark; RunnableDispatcher case 8 writes a marked map once. queuedWrite
 * holds the write task while one is queued.
 */
public class SerializedKeys {
    public final AtomicReference<Runnable> queuedWrite = new AtomicReference<>();
    public final AtomicMarkableReference<KeyMap> keysRef = new AtomicMarkableReference<>(new KeyMap(), false);
    public final WriteTarget target;
    public final boolean isInternal;

    public SerializedKeys(WriteTarget target, boolean isInternal) {
        this.target = target;
        this.isInternal = isInternal;
    }
}
