package i2;

/** A finished ad load: the ad (y), its request (z, a j5.c_2) and the store of loaded ads (A, an l5.a_2). */
public class E_2 {
    public Object y;
    public Object z;
    public Object A;
}
