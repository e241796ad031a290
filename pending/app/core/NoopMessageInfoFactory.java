/*
 * Supports no message type, so messageInfoFor throws if it is ever called.
 */
package app.core;

public final class NoopMessageInfoFactory implements MessageInfoProvider {
    @Override // app.core.MessageInfoProvider
    public final boolean isSupported(Class messageType) {
        return false;
    }

    @Override // app.core.MessageInfoProvider
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
