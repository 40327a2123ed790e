package q4;

/** How an in-app message was dismissed. */
public enum C_2 {
    CLICK
}
