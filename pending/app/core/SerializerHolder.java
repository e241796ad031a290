package app.core;

public final class SerializerHolder {

    public SerializerHolder() {
    }

    /**
     * Always returns the same AgreementPurposeSerializer.INSTANCE, and this holder keeps no state.
     */
    public final ValueSerializer serializer() {
        return AgreementPurposeSerializer.INSTANCE;
    }
}
