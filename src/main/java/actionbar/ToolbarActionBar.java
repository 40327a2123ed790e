package actionbar;

/**
 * An action bar drawn by a toolbar: its decor toolbar (a), whose toolbar (a.a) tells whether its
 * overflow menu is showing, and the window callback.
 */
public class ToolbarActionBar {
    public final Decor a;
    public final ToolbarCallbackWrapper windowCallback;

    public ToolbarActionBar(Decor decor, ToolbarCallbackWrapper windowCallback) {
        this.a = decor;
        this.windowCallback = windowCallback;
    }

    /** The toolbar wrapper of the action bar. */
    public static class Decor {
        public final Bar a;

        public Decor(Bar toolbar) {
            this.a = toolbar;
        }
    }

    /** The toolbar. */
    public interface Bar {
        /** true while the overflow menu is showing. */
        boolean p();
    }
}
