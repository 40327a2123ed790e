package u4;

/** Told when a display timer (such as the impression timer) runs out. */
public interface k_2 {
    void d();
}
