package app.dispatch;

/** A pending flag that RunnableDispatcher case 0 keeps set only while not cancelled. */
public class PendingFlags {
    public boolean pending;
    public boolean cancelled;
}
