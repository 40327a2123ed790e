/*
 * Reacts to font loading for one of two targets, chosen by kind. For a Chip, its text is set again
 * and layout and redraw are requested. For a TextWidthTracker, the cached width is flagged dirty
 * and the ChipContentDrawable listening to it, if still referenced, recomputes its size and
 * redraws.
 */
package chip.internal;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import com.google.android.material.resources.TextAppearanceFontCallback;

import textmeasure.TextWidthListener;
import textmeasure.TextWidthTracker;

/**
 * 字体加载完成或失败后，刷新 chip 的文字或其 drawable。
 */
public final class ChipFontCallback extends TextAppearanceFontCallback {
  public final Object target;
  /**
   * 0 means target is a Chip; any other value means a TextWidthTracker, and the casts below rely
   * on this.
   */
  public final int kind;

  public ChipFontCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // 空操作，未被调用。
  private final void noOp(int value) {}

  @Override
  public final void onFontRetrievalFailed(int reason) {
    switch(kind){
      case 0:
      // A failed font changes nothing for a chip.
      break;
      default:
        TextWidthTracker tl=(TextWidthTracker)target;
        // Set before the drawable is told, so the width is already dirty when onTextSizeChange
        // runs.
        tl.widthDirty = true;
        // get() may return null; then only the dirty flag changes.
        TextWidthListener callback = (TextWidthListener) tl.delegateRef.get();
        if (callback != null) {
          // The cast assumes the listener is a ChipContentDrawable.
          ChipContentDrawable drawable = (ChipContentDrawable)callback;
          drawable.onTextSizeChange();
          drawable.invalidateSelf();
        }
      break;
    }
  }

  @Override
  public final void onFontRetrieved(Typeface typefaceRequest, boolean fontResolved) {
    switch(kind){
      case 0:
        Chip chip = (Chip)target;
        // Setting the text again applies the new typeface. A Chip never lets its drawable draw
        // the text, so its own text is the one set.
        chip.setText(chip.getText());
        // Layout is requested because the new typeface can change the text size.
        chip.requestLayout();
        chip.invalidate();
      break;
      default:
        // Only an unresolved result refreshes the tracker; a true flag leaves it untouched.
        if (!fontResolved) {
          TextWidthTracker tl=(TextWidthTracker)target;
          tl.widthDirty = true;
          TextWidthListener callback = (TextWidthListener) tl.delegateRef.get();
          if (callback != null) {
            ChipContentDrawable drawable = (ChipContentDrawable)callback;
            drawable.onTextSizeChange();
            drawable.invalidateSelf();
          }
        }
      break;
    }
  }
}
