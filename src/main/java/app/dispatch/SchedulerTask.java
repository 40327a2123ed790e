package app.dispatch;

import scheduling.TaskScheduler;

/** Runs a scheduler's task (kind 14: the scheduled run). */
public class SchedulerTask implements Runnable {
    public final TaskScheduler scheduler;
    public final int kind;

    public SchedulerTask(TaskScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.task.run();
    }
}
