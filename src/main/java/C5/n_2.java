package C5;

/** Holds the two dependencies (d: a t2.j, b: a G2.e_2) an i1.i_2 is built from. */
public class n_2 {
    public Object d;
    public Object b;
}
