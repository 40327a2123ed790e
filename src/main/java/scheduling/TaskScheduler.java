package scheduling;

import execution.SerialExecutor;

/** Schedules its task on a serial executor; RunnableDispatcher case 7 submits it. */
public class TaskScheduler {
    public final SerialExecutor executor;
    public final Runnable task;

    public TaskScheduler(SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
