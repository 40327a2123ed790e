package unityads;

/** A finished ad load: the ad (y), its request (z, a unityads.ScarAdMetadata) and the store of loaded ads (A, an unityads.ScarAdapterBase). */
public class ScarAdLoad {
    public Object y;
    public Object z;
    public Object A;
}
