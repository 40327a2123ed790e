/*
 * Two-argument fold operations chosen by x: y (mode 0) joins elements with commas for
 * c_2.toString, and z (mode 1) is what c_2.plus folds with to add each element of another context.
 */
package j6

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class b_2(arity: Int, @JvmField val x: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    /**
     * Mode 0: "" with A gives "A", then "A" with B gives "A, B". Mode 1 removes any element with
     * the same key first, so the new one replaces it.
     */
    override fun invoke(initial: Any?, operation: Any?): Any? = when (x) {
        0 -> {
            val (acc, element) = initial as String to operation as CoroutineContext.Element
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        else -> {
            val (acc, element) = initial as CoroutineContext to operation as CoroutineContext.Element
            val removed = acc.minusKey(element.key)
            when {
                // If removing the key leaves the empty context, the element alone is the result.
                removed === j.x -> element
                else -> {
                    // The interceptor is kept as the outermost element
                    val interceptor = removed[e_2.x] as f_2?
                    if (interceptor == null) {
                        c_2(element, removed)
                    } else {
                        val left = removed.minusKey(e_2.x)
                        if (left === j.x) {
                            c_2(interceptor, element)
                        } else {
                            c_2(interceptor, c_2(element, left))
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val y = b_2(2, 0)

        @JvmField
        val z = b_2(2, 1)
    }
}
