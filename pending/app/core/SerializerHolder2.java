package app.core;

public final class SerializerHolder2 {

    /**
     * Returns the shared singleton, never a new serializer.
     */
    public final ValueSerializer serializer() {
        return GeneralErrorDialogTypeSerializer.INSTANCE;
    }
}
