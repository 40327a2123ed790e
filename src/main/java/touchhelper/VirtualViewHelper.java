package touchhelper;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

import nodeinfo.NodeInfo;

/**
 * An accessibility helper that exposes virtual child views of a host view: subclasses list the
 * virtual view ids and fill each one's node.
 */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {

    public VirtualViewHelper(View host) {
        super(host);
    }

    public abstract void collectVirtualViews(ArrayList outVirtualViewIds);

    public abstract void populateNode(int virtualViewId, NodeInfo node);

    @Override
    protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ArrayList ids = new ArrayList();
        collectVirtualViews(ids);
        virtualViewIds.addAll(ids);
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        populateNode(virtualViewId, new NodeInfo(node.unwrap()));
    }

    /** No hit-testing: touches find no virtual view. */
    @Override
    protected int getVirtualViewAt(float x, float y) {
        return INVALID_ID;
    }

    /** No virtual view handles actions of its own. */
    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
