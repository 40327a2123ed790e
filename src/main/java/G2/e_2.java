package G2;

/** The second dependency of an i1.i_2. */
public interface e_2 {
}
