package app.core;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer for the general error dialog type.
 */
public final class SerializerHolder2 {

    public final KSerializer serializer() {
        return GeneralErrorDialogTypeSerializer.INSTANCE;
    }
}
