package androidx.activity;

/** Holds the one task to run when the activity reports itself fully drawn (RunnableDispatcher case 10). */
public class m_2 {
    /** The pending task, null once it has run. */
    public Runnable y;
}
