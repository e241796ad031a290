/*
 * Returns the AgreementPurposeSerializer singleton as the KSerializer on every call.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public SerializerHolder() {
    }

    public final KSerializer serializer() {
        return AgreementPurposeSerializer.INSTANCE;
    }
}
