package textmeasure;

import java.lang.ref.WeakReference;

/** Tracks whether a drawable's text width is stale, and whom to tell when it changes. */
public final class TextWidthTracker {
    public boolean widthDirty = true;
    public WeakReference delegateRef;

    public TextWidthTracker(TextWidthListener delegate) {
        this.delegateRef = new WeakReference(delegate);
    }
}
