package unityads;

/** A finished ad load: the ad (y), its request (a ScarAdMetadata) and the store of loaded ads (a ScarAdapterBase). */
public class ScarAdLoad {
    public Object y;
    public Object metadata;
    public Object adapter;
}
