package app.dialog2;

/** Told by ShareHelper when its dialog closes. */
public interface DrawListener {
    void onDone();
}
