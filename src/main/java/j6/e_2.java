/*
 * Exposes one shared instance, x, of an h_2 implementation with no members.
 */
package j6;

public final class e_2 implements h_2 {
    public static final e_2 x = new e_2();
}
