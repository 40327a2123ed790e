package inappmessaging;

/** A timer callback of a message display. */
public class ImpressionTimerCallback {
    public final FirebaseInAppMessagingDisplay display;

    public ImpressionTimerCallback(FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }
}
