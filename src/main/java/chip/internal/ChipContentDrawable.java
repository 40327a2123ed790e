package chip.internal;

import android.graphics.drawable.Drawable;

import textmeasure.TextWidthListener;

/** A chip's text-drawing drawable: it re-measures on onTextSizeChange and redraws on invalidateSelf. */
public abstract class ChipContentDrawable extends Drawable implements TextWidthListener {
}
