package p;

import o.m_2;
import o.w_2;

/** The presenter of an action menu: its menu (z) and the callback told of closes and sub-menus (B). */
public class j {
    public w_2 B;
    public m_2 z;
}
