/*
 * Base AsyncTask whose completion hands control back to a TaskQueue by clearing its current task
 * and starting the next.
 */
package json.task;

import android.os.AsyncTask;

import state.PreferenceStore;

import tasks.TaskQueue;

public abstract class BaseJsonTask extends AsyncTask {
  public final PreferenceStore host;
  public TaskQueue owner;

  public BaseJsonTask(PreferenceStore host) {
    this.host = host;
  }

  public void finish(String json) {
    TaskQueue hj = owner;
    // With no owner set, finishing affects no queue.
    if (hj != null) {
      hj.currentTask = null;
      hj.runNext();
    }
  }

  @Override public void onPostExecute(Object result) {
  finish((String)result);}
}
