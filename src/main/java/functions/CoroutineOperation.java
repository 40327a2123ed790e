package functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspending transform of a stored value: invoke(value, continuation) returns the new value,
 * or COROUTINE_SUSPENDED and resumes the continuation with it later.
 */
public interface CoroutineOperation extends Function2<Object, Object, Object> {
}
