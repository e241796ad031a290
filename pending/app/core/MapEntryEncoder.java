/*
 * Value encoder whose behaviour is fixed by kind. Kind 1 writes a map entry as a key field
 * followed by a value field, using ProtoDataEncoder's descriptors. Every other kind throws
 * EncodingException naming the object's class.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object entryObject, Object objectEncoderContext) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + entryObject.getClass().getCanonicalName());
            case 1:
                // Under kind 1 the arguments must be a Map.Entry and an EncoderContext, or these
                // casts throw ClassCastException.
                Map.Entry entry = (Map.Entry) entryObject;
                EncoderContext context = (EncoderContext) objectEncoderContext;
                Charset utf8 = ProtoDataEncoder.UTF_8;
                context.add(ProtoDataEncoder.KEY_DESCRIPTOR, entry.getKey());
                context.add(ProtoDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + entryObject.getClass().getCanonicalName());
        }
    }
}
