package j6;

import kotlin.coroutines.CoroutineContext;

/** An element of a coroutine context (the element type of the i_2 contract). */
public interface g_2 extends CoroutineContext.Element {
}
