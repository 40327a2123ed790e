/*
 * Wraps a provider so that its get() result is computed once and returned on every later call. It
 * uses double-checked locking on the volatile cached field. of() builds the wrapper, get() fills
 * the cache, and the delegate is dropped once the value is stored.
 */
package app.lazy;

import inject.Provider;

public final class ScopedProvider implements Provider {

    /**
     * Sentinel for an empty cache. It is a distinct object rather than null, so a delegate that
     * returns null still has its result cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public static Provider of(Provider delegate) {
        // A provider that is already scoped is returned as it is, so wrapping twice adds no second
        // cache layer.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.cached = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    public volatile Provider delegate;
    public volatile Object cached;

    @Override
    public final Object get() {
        Object result = cached;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cached;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Re-read after the call. If delegate.get() re-entered get() on this thread
                    // (the lock is reentrant) and stored a value, a second result that differs
                    // from it is an error.
                    Object computed = cached;
                    if (computed != UNINITIALIZED && computed != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + computed
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    cached = result;
                    // Releases the delegate once the value is cached; later calls never reach it,
                    // because cached is no longer the sentinel.
                    delegate = null;
                    return result;
                }
            }
        }
        return result;
    }
}
