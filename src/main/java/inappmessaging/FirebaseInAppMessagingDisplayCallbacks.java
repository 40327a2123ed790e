package inappmessaging;


/** Told what happens to a displayed in-app message. */
public interface FirebaseInAppMessagingDisplayCallbacks {
    /** The message was on screen long enough to count as seen. */
    void b();

    /** The message was dismissed, in the given way. */
    void messageDismissed(InAppMessagingDismissType dismissType);
}
