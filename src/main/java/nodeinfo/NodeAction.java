/*
 * Wraps a platform accessibility action so NodeInfo.addAction can add it to a node; actionClick is
 * a shared wrapper of the standard click action.
 */
package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

/** An action an accessibility node offers. */
public final class NodeAction {
    public static final NodeAction actionClick = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
