package p;

/** Marks a callback of an action menu view. */
public interface m_2 {
}
