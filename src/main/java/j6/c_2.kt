/*
 * A non-empty coroutine context kept as a chain: y is the outermost element and x holds the rest.
 * get searches from the outside in, while fold visits from the inside out. plus folds the other
 * context in with b_2.z, and equality ignores order by comparing size and lookups.
 */
package j6

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class c_2(element: CoroutineContext.Element, left: CoroutineContext) : CoroutineContext, Serializable {

    @JvmField
    val x: CoroutineContext = left

    @JvmField
    val y: CoroutineContext.Element = element

    /**
     * For c_2(C, c_2(B, A)), a key is tried on C, then B, then A, and the first match is returned.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: c_2 = this
        while (true) {
            cur.y[key]?.let { return it }
            val next = cur.x
            if (next is c_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(x.fold(initial, operation), y)

    /**
     * Returns this unchanged when no element has the key, and y alone when removal leaves j.x.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val removed = y[key]
        return when {
            removed != null -> x
            else -> x.minusKey(key).let {
                when {
                    it === x -> this
                    it === j.x -> y
                    else -> c_2(y, it)
                }
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        when {
            context === j.x -> this
            else -> context.fold<Any?>(this, b_2.z) as CoroutineContext
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is c_2 && other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = x.hashCode() + y.hashCode()

    override fun toString(): String = "[${fold<Any?>("", b_2.y) as String}]"

    /**
     * Starts at 2 for the outer element plus a tail that is not a chain: c_2(C, c_2(B, A)) counts
     * 3.
     */
    private fun size(): Int {
        var cur: c_2 = this
        var size = 2
        while (true) {
            cur = cur.x as? c_2 ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    /**
     * Every element of context must be found under its key, with an equal value, in this.
     */
    private fun containsAll(context: c_2): Boolean {
        var cur: c_2 = context
        while (true) {
            if (!contains(cur.y)) return false
            val next = cur.x
            if (next is c_2) {
                cur = next
                continue
            }
            return contains(next as CoroutineContext.Element)
        }
    }
}
