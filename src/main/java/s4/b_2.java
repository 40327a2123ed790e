package s4;

/** A timer callback of a message display (E). */
public class b_2 {
    public final d_2 E;

    public b_2(d_2 display) {
        this.E = display;
    }
}
