package androidx.activity;

/** An activity whose menu can be rebuilt by a posted runnable (RunnableDispatcher case 9). */
public class MenuHostActivity extends ComponentActivity {
    /** Rebuilds the options menu. */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
