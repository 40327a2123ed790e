package app.result;

import activity.contract.ResultContract;

/** The contract and callback of a registered key while its owner is started. */
public final class CallbackRecord {
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public CallbackRecord(ResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
