package o;

/** One menu shown by a cascading popup (g_2). */
public final class f_2 {
    public final m_2 b;

    public f_2(m_2 menu) {
        this.b = menu;
    }
}
