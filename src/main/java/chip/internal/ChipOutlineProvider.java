/*
 * Supplies the view outline used for shadows and clipping from the chip's drawable, read on each
 * call so a replaced drawable is picked up.
 */
package chip.internal;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/** 使用 chip 的 drawable 提供轮廓；没有 drawable 时轮廓完全透明。 */
public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    Drawable chipDrawable = chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      // With no drawable the outline's alpha is 0, so it casts no visible shadow.
      outline.setAlpha(0.0f);
    }
  }
}
