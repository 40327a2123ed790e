package unityads;

import java.util.concurrent.ConcurrentHashMap;

/** The ads loaded so far, by placement key. */
public class ScarAdapterBase {
    public final ConcurrentHashMap loadedAds = new ConcurrentHashMap();
}
