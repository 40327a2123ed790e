package app.result;

/** Receives the parsed result of a launch made through an ActivityResultRegistry. */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
