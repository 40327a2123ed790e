/*
 * Exposes a Chip to accessibility services as virtual views: id 0 for the chip body, always
 * listed, and id 1 for the close icon when it applies. collectVirtualViews decides which ids
 * exist, and populateNode fills the node for a given id.
 */
package chip.internal;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;

import touchhelper.VirtualViewHelper;

/** 管理 {@link Chip} 的无障碍功能，封装虚拟视图。 */
public final class ChipAccessibilityHelper extends VirtualViewHelper {

  /**
   * The chip whose state is read; the view handed to the superclass is passed separately.
   */
  public final Chip chip;

  public ChipAccessibilityHelper(Chip chip, Chip view) {
    super(view);
    this.chip = chip;
  }

  @Override
  public final void collectVirtualViews(ArrayList outVirtualViewIds) {
    outVirtualViewIds.add(0);
    // 将关闭按钮子虚拟视图 (VirtualView) 添加到列表。
    Rect rect = new Rect();
    // All four checks must pass, including a close-icon click listener read from the chip's field,
    // or the close icon gets no virtual view.
    if (chip.getCloseIcon() != null
        && chip.getChipDrawable() != null
        && chip.isCloseIconVisible()
        && ChipFields.read(chip, "onCloseIconClickListener") != null) {
      outVirtualViewIds.add(1);
    }
  }

  @Override
  public final void populateNode(int virtualViewId, NodeInfo nodeInfoCompat) {
    AccessibilityNodeInfo info = nodeInfoCompat.info;
    if (virtualViewId == 1) {
      CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
      if (closeIconContentDescription != null) {
        info.setContentDescription(closeIconContentDescription);
      } else {
        CharSequence chipText = chip.getText();
        // With no close-icon description, a string resource is formatted with the chip text, or
        // with an empty string when the text is empty, and then trimmed.
        info.setContentDescription(
            chip.getContext().getString(2131886325,
            (!TextUtils.isEmpty(chipText) ? chipText : "")).trim());
      }
      info.setBoundsInParent(ChipFields.closeIconBounds(chip));
      // The click action lets accessibility services activate the close icon.
      nodeInfoCompat.addAction(NodeAction.actionClick);
      info.setEnabled(chip.isEnabled());
    } else {
      // Id 0 and any other id get an empty description and empty bounds here.
      info.setContentDescription("");
      info.setBoundsInParent(new Rect());
    }
  }
}
