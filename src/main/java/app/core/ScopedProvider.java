package app.core;

import javax.inject.Provider;

/**
 * Caches the first value its delegate returns, and every later get returns that value.
 */
public final class ScopedProvider implements Provider {

    /**
     * A sentinel, so a delegate that returns null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Both fields are volatile so the first read in get can see a published value without locking.
     */
    public volatile Provider delegate;
    public volatile Object instance;

    /**
     * Wraps {@code delegate} so that it is invoked at most once; returns it unchanged if it is already scoped.
     */
    public static Provider of(Provider delegate) {
        // throws on a null delegate
        delegate.getClass();
        // Wrapping a ScopedProvider again would add nothing, so it is returned as is.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    /**
     * Double-checked locking so that the delegate is queried only once.
     */
    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = delegate.get();
                    // The lock is reentrant, so a recursive get inside delegate.get may already
                    // have stored a value. A different value there means a dependency cycle.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate lets it be collected. instance is no longer
                    // UNINITIALIZED, so the delegate is never read again.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
