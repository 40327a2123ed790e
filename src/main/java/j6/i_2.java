/*
 * Declares fold with a Function2, lookup and removal by h_2 key, and combining with another i_2.
 */
package j6;

import kotlin.jvm.functions.Function2;

public interface i_2 {
    Object fold(Object initial, Function2 operation);

    g_2 get(h_2 key);

    i_2 minusKey(h_2 key);

    i_2 plus(i_2 context);
}
