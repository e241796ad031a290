package app.core;

/**
 * Only stores the container it is given; it adds no behaviour of its own.
 */
public final class DelegatingWrapper implements ViewModelFactory2 {
    public final DependencyContainer delegate;

    public DelegatingWrapper(DependencyContainer delegate) {
        this.delegate = delegate;
    }
}
