/*
 * Sends a serialized view-hierarchy JSON to the ad sessions whose ids are in targetIds, as a
 * queued AsyncTask. doInBackground builds the string: in mode 0 always, in any other mode only
 * when the payload differs from host.lastState, which it then replaces. finish, run on the main
 * thread, updates each matching session's state, sends the event, then lets BaseJsonTask advance
 * the queue.
 */
package json.task;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import jsonutil.JsonUtils;

import org.json.JSONObject;

import publish.StatePublisher;

import registry.SessionMessenger;
import registry.SessionRegistry;

import session.AdSessionRecord;

import state.PreferenceStore;

/**
 * AsyncTask 用于运行一个 setNativeViewHierarchy 调用。
 */
public final class HierarchyTask extends BaseJsonTask {

  public final long timestamp;
  public final JSONObject payload;
  /**
   * 0 sends unconditionally and sets state 3; any other value deduplicates against the saved state
   * and sets state 2.
   */
  public final int mode;
  public final HashSet targetIds;

  
  public HierarchyTask(PreferenceStore host, HashSet targetIds,
      JSONObject json, long timestamp, int mode) {
    super(host);
    this.mode = mode;
    // Copied so later changes to the caller's set do not change which sessions this task reaches.
    this.targetIds = new HashSet(targetIds);
    this.payload = json;
    this.timestamp = timestamp;
  }

  @Override
  public final Object doInBackground(Object[] args) {
    switch(mode){
      case 0:
        return payload.toString();
      
      default:
        // 取出之前保存的 JSON（如果有）。
        JSONObject previous = (JSONObject)host.lastState;
        // 如果新的 JSON 不同于之前的 JSON：
        if (!JsonUtils.sameContent(payload, previous)) {
          // 保存新的 JSON。
          host.lastState = payload;
          // 最终返回新的 JSON。
          return payload.toString();
        }
        // A null here reaches finish as an empty json, which skips sending in this mode.
        return null;
    }
  }

  @Override
  public final void finish(String json) {
    SessionMessenger logger = SessionMessenger.instance;
    long time=timestamp;
    HashSet ids=targetIds;
    switch(mode){
      case 0: {
        // 遍历所有贴片。
        SessionRegistry registry = SessionRegistry.instance;
        // With no registry instance nothing is sent, but the queue still advances below.
        if (registry != null) {
          // Iterates a read-only view of the registry's sessions.
          for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
            // Worked case: a session stamped 120 is skipped by a task stamped 100, while one
            // stamped 100 or 80 is updated, here only if its state is not already 3, so a repeat
            // does not resend.
            AdSessionRecord hJSONAdapterSession = (AdSessionRecord) iterator.next();
            // 如果会话 ID 在贴片的 ID 列表中，则说明其属于特定的贴片。
            if (ids.contains(hJSONAdapterSession.sessionId)) {
              // 贴片/广告会话更新其生命周期状态
              StatePublisher adSession = hJSONAdapterSession.publisher;
              // 如果活动会话的时间戳小于或等于传入的时间戳，且状态尚不是 3，则传入的生命周期状态会取代之前的生命周期状态。
              if (time >= adSession.timestamp && adSession.state != 3) {
                // 覆盖生命周期状态 (Lifecycle state)。
                adSession.state = 3;
                // 发送 setNativeViewHierarchy 事件。
                logger.send(adSession.getWebView(), "setNativeViewHierarchy", json,
                    adSession.adSessionId);
              }
            }
          }
        }
        // Reached after any sends, so the next queued task starts.
        super.finish(json);
      break;
      }
      default: {
        // 检查 JSON 是否不为空（如果为空，说明与前一个 JSON 相同）。
        if (!TextUtils.isEmpty(json)) {
          // 遍历所有贴片。
          SessionRegistry registry = SessionRegistry.instance;
          // Unlike mode 0 there is no state check: every matching, not-newer session is set to 2
          // and sent the event.
          if (registry != null) {
            for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
              AdSessionRecord hJSONAdapterSession = (AdSessionRecord) iterator.next();
              // 如果 JSON 中存在贴片的 ID，则说明其属于特定的贴片。
              if (ids.contains(hJSONAdapterSession.sessionId)) {
                // 贴片/广告会话更新其状态 (State)
                StatePublisher adSession = hJSONAdapterSession.publisher;
                // 如果活动会话的时间戳小于或等于传入的时间戳，则传入的生命周期状态会取代之前的生命周期状态。
                if (time >= adSession.timestamp) {
                  // 覆盖生命周期状态 (Lifecycle state)。
                  adSession.state = 2;
                  // 发送 setNativeViewHierarchy 事件。
                  logger.send(adSession.getWebView(), "setNativeViewHierarchy", json,
                      adSession.adSessionId);
                }
              }
            }
          }
        }
        super.finish(json);
      }
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    // Both modes hand the result to finish in the same way.
    switch(mode){
      case 0:
        finish((String) result);
      break;
      default:
        finish((String) result);
    }
  }
}
