package core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Tasks waiting to run on an executor. */
public class WorkQueue {
    public final Executor executor;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public WorkQueue(Executor executor) {
        this.executor = executor;
    }
}
