/*
 * Subclass that only passes the given message to MessageBuilder.
 */
package app.core;

public final class ProtoBufferWrapper2 extends MessageBuilder {

    public ProtoBufferWrapper2(com.google.crypto.tink.shaded.protobuf.j message) {
        super(message);
    }
}
