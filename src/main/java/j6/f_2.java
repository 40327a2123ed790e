package j6;

/**
 * The continuation interceptor of a coroutine context: the element stored under key e_2.x, which
 * a combined context (c_2) keeps outermost.
 */
public interface f_2 extends g_2 {
}
