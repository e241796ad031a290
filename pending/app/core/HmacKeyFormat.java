/*
 * Message type holding an HMAC key size and a version, with one default instance created when the
 * class loads. That instance seeds new builders, parsing and the message info table. d answers
 * each requested operation and creates a shared parser lazily.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class HmacKeyFormat extends com.google.crypto.tink.shaded.protobuf.j {
    private static final HmacKeyFormat DEFAULT_INSTANCE;
    /**
     * Field number of the key size; the version uses 3.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        HmacKeyFormat hmacKeyFormat = new HmacKeyFormat();
        DEFAULT_INSTANCE = hmacKeyFormat;
        com.google.crypto.tink.shaded.protobuf.j.l(HmacKeyFormat.class, hmacKeyFormat);
    }

    /**
     * Writes keySize_ as 32 directly on the given instance, with no builder involved.
     */
    public static void setDefaultKeySize(HmacKeyFormat hmacKeyFormat) {
        hmacKeyFormat.keySize_ = 32;
    }

    public static HmacKeyFormatBuilder newBuilder() {
        return (HmacKeyFormatBuilder) DEFAULT_INSTANCE.c();
    }

    public static HmacKeyFormat parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (HmacKeyFormat) com.google.crypto.tink.shaded.protobuf.j.i(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.j
    public final Object d(GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        // Returns fresh instances, builders seeded from the default, the field-name table, the
        // default instance or the shared parser. Initialization is memoized as always true (byte
        // 1), setting it does nothing, and any other request throws UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HmacKeyFormat();
            case NEW_BUILDER:
                return new HmacKeyFormatBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class with a volatile field, so concurrent callers
                // create at most one parser and all of them see it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (HmacKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return keySize_;
    }
}
