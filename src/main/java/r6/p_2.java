package r6;

import kotlin.jvm.functions.Function2;

/** A two-argument function, such as the operation a coroutine context folds with. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
