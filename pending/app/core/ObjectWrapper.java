/*
 * Holds one WrappedValue, set once by the constructor as a final field.
 */
package app.core;

public final class ObjectWrapper {

    public final WrappedValue delegate;

    public ObjectWrapper(WrappedValue delegate) {
        this.delegate = delegate;
    }
}
