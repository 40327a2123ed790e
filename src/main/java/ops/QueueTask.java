package ops;

import core.WorkQueue;

/** Runs every task waiting in a queue, oldest first (kind 15: the queue drain). */
public class QueueTask implements Runnable {
    public final WorkQueue queue;
    public final int kind;

    public QueueTask(WorkQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (true) {
            Runnable next;
            synchronized (queue.pending) {
                next = queue.pending.poll();
            }
            if (next == null) return;
            next.run();
        }
    }
}
