package result;

import activity.contract.ResultContract;
import app.result.ActivityResultRegistry;

/** Launches one registered contract; its result reaches the callback given at registration. */
public final class ResultLauncher {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ResultContract contract;

    public ResultLauncher(ActivityResultRegistry registry, int requestCode, ResultContract contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    /** Starts the contract's activity with this input (for an image pick: the MIME type, or null). */
    public void launch(Object input) {
        registry.onLaunch(requestCode, contract, input);
    }
}
