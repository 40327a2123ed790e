package tasks;

import android.os.AsyncTask;

import java.util.ArrayDeque;

import json.task.BaseJsonTask;

/** Runs queued JSON tasks one at a time: each finished task calls runNext, which starts the next. */
public final class TaskQueue {
    public final ArrayDeque<BaseJsonTask> queue = new ArrayDeque<>();
    public BaseJsonTask currentTask;

    public void runNext() {
        currentTask = queue.poll();
        if (currentTask != null) {
            currentTask.owner = this;
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
