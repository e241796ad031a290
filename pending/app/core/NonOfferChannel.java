/*
 * Abstract sink whose final offer method always throws UnsupportedOperationException, so
 * subclasses cannot override it.
 */
package app.core;

public abstract class NonOfferChannel implements MessageSink {
    @Override
    public final boolean offer(Object element) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
