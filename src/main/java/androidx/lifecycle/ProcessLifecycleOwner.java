package androidx.lifecycle;

/**
 * The whole process's lifecycle, driven by its activities' counts (RunnableDispatcher case 12 sends
 * the delayed pause and stop).
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    /** Started activities. */
    public int startedCount;
    /** Resumed activities. */
    public int resumedCount;
    /** True once ON_PAUSE was sent. */
    public boolean z = true;
    /** True once ON_STOP was sent. */
    public boolean A = true;
    public final LifecycleRegistry C = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return C;
    }
}
