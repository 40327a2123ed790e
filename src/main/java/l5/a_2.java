package l5;

import java.util.concurrent.ConcurrentHashMap;

/** The ads loaded so far, by placement key. */
public class a_2 {
    public final ConcurrentHashMap b = new ConcurrentHashMap();
}
