/*
 * Ties one registry key to a lifecycle. On ON_START it stores the callback and contract as a
 * record under the key, then delivers any result held for that key. ON_STOP removes only the
 * record. ON_DESTROY asks the registry to unregister the key.
 */
package app.result;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import activity.contract.ResultContract;

import java.util.HashMap;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ResultContract contract;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean started = Lifecycle.Event.ON_START.equals(event);
        String key = this.key;
        ActivityResultRegistry registry = this.registry;
        if (started) {
            HashMap records = registry.records;
            ActivityResultCallback callback = this.callback;
            ResultContract contract = this.contract;
            // The record is stored before any waiting result is delivered.
            records.put(key, new CallbackRecord(contract, callback));
            // Entrega un resultado pendiente guardado antes del registro
            HashMap pendingResults = registry.pendingResults;
            // Pending entries are passed to the callback as they are, with no parsing. Each is
            // removed before delivery, so it is delivered only once.
            if (pendingResults.containsKey(key)) {
                Object pending = pendingResults.get(key);
                pendingResults.remove(key);
                callback.onActivityResult(pending);
            }

            Bundle savedState = registry.savedState;
            // Saved entries are raw ActivityResults, so they go through contract.parseResult
            // first. getParcelable returns null when the key is absent, and then nothing is
            // delivered.
            ActivityResult savedResult = (ActivityResult) savedState.getParcelable(key);
            if (savedResult != null) {
                savedState.remove(key);
                callback.onActivityResult(contract.parseResult(savedResult.resultCode, savedResult.data));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            registry.records.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
