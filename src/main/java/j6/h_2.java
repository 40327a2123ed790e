package j6;

import kotlin.coroutines.CoroutineContext;

/** The key of the continuation-interceptor element (f_2) in a coroutine context; e_2.x is its one instance. */
public interface h_2 extends CoroutineContext.Key<f_2> {
}
