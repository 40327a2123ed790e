package t2;

/** The first dependency of an i1.i_2. */
public interface j {
}
