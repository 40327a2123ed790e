package D1;

/** Builds an object on request. */
public interface a_2 {
    Object b();
}
