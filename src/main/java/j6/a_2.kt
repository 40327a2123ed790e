/*
 * Base for a coroutine context element with a single key: fold applies the operation to this
 * element alone, while get, minusKey and plus are delegated to functions in E3.b_2.
 */
package j6

import kotlin.coroutines.CoroutineContext

abstract class a_2(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        E3.b_2.t(this, key) as E?

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        E3.b_2.y(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        E3.b_2.z(this, context)
}
