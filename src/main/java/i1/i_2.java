package i1;

import G2.e_2;
import t2.j;

/** An object built from its two dependencies. */
public class i_2 {
    public final j first;
    public final e_2 second;

    public i_2(j first, e_2 second) {
        this.first = first;
        this.second = second;
    }
}
