package app.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import activity.contract.ResultContract;
import result.ImmediateResult;
import result.ResultLauncher;

/**
 * The activity-result registry of one activity: registered contracts get a request code, launch
 * through startActivityForResult, and their results are parsed and handed to the callback while
 * the owner is started (RegistryLifecycleObserver), or kept until it starts again.
 */
public final class ActivityResultRegistry {
    /** Request codes handed out from here on, below 0x10000 as FragmentActivity requires. */
    public static final int FIRST_REQUEST_CODE = 0xB000;

    public final Activity activity;
    public final HashMap records = new HashMap();
    /** Results already parsed (immediate ones) waiting for their owner to start. */
    public final HashMap pendingResults = new HashMap();
    /** Raw results (ActivityResult) waiting for their owner to start. */
    public final Bundle savedState = new Bundle();
    public final HashMap<String, Integer> codes = new HashMap<>();
    public final HashMap<Integer, String> keys = new HashMap<>();
    public int nextCode = FIRST_REQUEST_CODE;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, LifecycleOwner owner, ResultContract contract, ActivityResultCallback callback) {
        Integer code = codes.get(key);
        if (code == null) {
            code = nextCode++;
            codes.put(key, code);
            keys.put(code, key);
        }
        owner.getLifecycle().addObserver(new RegistryLifecycleObserver(this, key, callback, contract));
        return new ResultLauncher(this, code, contract);
    }

    public void onLaunch(int requestCode, ResultContract contract, Object input) {
        ImmediateResult immediate = contract.getSynchronousResult(activity, input);
        if (immediate != null) {
            deliver(keys.get(requestCode), immediate.value);
            return;
        }
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Takes a result meant for a registered request code; false if the code is not one of ours. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) return false;
        CallbackRecord record = (CallbackRecord) records.get(key);
        if (record != null) {
            record.callback.onActivityResult(record.contract.parseResult(resultCode, data));
        } else {
            pendingResults.remove(key);
            savedState.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    public void deliver(String key, Object result) {
        CallbackRecord record = (CallbackRecord) records.get(key);
        if (record != null) {
            record.callback.onActivityResult(result);
        } else {
            savedState.remove(key);
            pendingResults.put(key, result);
        }
    }

    public void unregister(String key) {
        Integer code = codes.remove(key);
        if (code != null) keys.remove(code);
        records.remove(key);
        pendingResults.remove(key);
        savedState.remove(key);
    }
}
