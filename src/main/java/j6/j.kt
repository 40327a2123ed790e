/*
 * Empty coroutine context: lookups find nothing, fold returns the initial value, plus yields the
 * other context and minusKey returns itself; c_2 and b_2 test for the shared instance x by
 * identity.
 */
package j6

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class j : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    companion object {
        @JvmField
        val x = j()
    }
}
