package chip.internal;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.lang.reflect.Field;

/** What the chip helpers need from a Chip beyond its public API. */
final class ChipFields {
    private ChipFields() {
    }

    /** Reads a Chip field that has no public getter (its listeners); null when it cannot be read. */
    static Object read(Chip chip, String name) {
        try {
            Field field = Chip.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The close icon's touch area, as Chip computes it: empty without a close icon or its listener. */
    static Rect closeIconBounds(Chip chip) {
        RectF bounds = new RectF();
        Drawable drawable = chip.getChipDrawable();
        if (drawable instanceof ChipDrawable && chip.getCloseIcon() != null
                && read(chip, "onCloseIconClickListener") != null) {
            ((ChipDrawable) drawable).getCloseIconTouchBounds(bounds);
        }
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
