package androidx.activity;

/** Holds the one task to run when the activity reports itself fully drawn (RunnableDispatcher case 10). */
public class ReportFullyDrawnExecutor {
    /** The pending task, null once it has run. */
    public Runnable y;
}
