package o;

/** A list menu that can be shown. */
public interface B_2 {
    /** true while it is on screen. */
    boolean a();
}
