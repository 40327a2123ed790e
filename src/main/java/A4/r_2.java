package A4;

import q4.C_2;

/** Told what happens to a displayed in-app message. */
public interface r_2 {
    /** The message was on screen long enough to count as seen. */
    void b();

    /** The message was dismissed, in the given way. */
    void f(C_2 dismissType);
}
