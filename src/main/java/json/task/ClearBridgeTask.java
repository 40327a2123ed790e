/*
 * Clears the host's saved JSON state on the background thread, then returns null so the queue
 * advances.
 */
package json.task;

import state.PreferenceStore;

/**
 * AsyncTask that clears the stored state.
 */
public final class ClearBridgeTask extends BaseJsonTask {

  public ClearBridgeTask(PreferenceStore host) {
    super(host);
  }

  @Override
  public final Object doInBackground(Object[] args) {
    host.lastState = null;
    return null;
  }
}
