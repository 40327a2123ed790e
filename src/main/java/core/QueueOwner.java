package core;

/** Owns a work queue; RunnableDispatcher case 3 drains it on the queue's executor. */
public class QueueOwner {
    public final WorkQueue queue;

    public QueueOwner(WorkQueue queue) {
        this.queue = queue;
    }
}
