package inappmessaging;

/** Told when a display timer (such as the impression timer) runs out. */
public interface TimerCallback {
    void d();
}
