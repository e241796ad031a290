/*
 * Builds a DimensionsProto message by setting width, height and depth on the message held by the
 * builder, starting from the default instance.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DimensionsProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DimensionsProtoBuilder() {
        super(DimensionsProto.getDefaultInstance());
    }

    public final void setWidth(final int value) {
        // copyOnWrite comes before each mutation, so a message already built from this builder is
        // not changed by later setters.
        this.copyOnWrite();
        DimensionsProto.setWidth((DimensionsProto) this.instance, value);
    }


    public final void setHeight(final int value) {
        this.copyOnWrite();
        DimensionsProto.setHeight((DimensionsProto) this.instance, value);
    }

    public final void setDepth(final int value) {
        this.copyOnWrite();
        DimensionsProto.setDepth((DimensionsProto) this.instance, value);
    }
}
