package androidx.activity;

/** An activity whose menu can be rebuilt by a posted runnable (RunnableDispatcher case 9). */
public class n_2 extends ComponentActivity {
    /** Rebuilds the options menu. */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
