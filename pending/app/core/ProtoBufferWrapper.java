/*
 * Passes the given message straight to the MessageBuilder constructor and adds nothing else.
 */
package app.core;

public final class ProtoBufferWrapper extends MessageBuilder {
    public ProtoBufferWrapper(final com.google.crypto.tink.shaded.protobuf.j message) {
        super(message);
    }
}
