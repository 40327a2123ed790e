package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

/** The accessibility node of one (virtual) view, as an accessibility helper fills it. */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }
}
