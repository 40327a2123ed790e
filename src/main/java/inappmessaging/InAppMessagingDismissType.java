package inappmessaging;

/** How an in-app message was dismissed. */
public enum InAppMessagingDismissType {
    CLICK
}
