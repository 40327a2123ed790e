/*
 * Routes activity results through an ActivityResultRegistry: each registration gets a generated
 * key and a launcher, and every result is offered to the registry before the framework default.
 */
package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import activity.contract.ResultContract;
import app.result.ActivityResultCallback;
import app.result.ActivityResultRegistry;
import result.ResultLauncher;

/** The one base activity of every screen. */
public class BaseActivity extends AppCompatActivity {
    /** Registry behind registerForActivityResult (androidx ComponentActivity's role; activity 1.0.0 lacks it). */
    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry(this);
    private int nextResultKey;

    public final ResultLauncher registerForActivityResult(ResultContract contract, ActivityResultCallback callback) {
        // The post-increment gives each call its own key, e.g. activity_rq#0 then activity_rq#1;
        // the activity is the lifecycle owner.
        return resultRegistry.register("activity_rq#" + nextResultKey++, this, contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes unknown to the registry fall through to super.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
