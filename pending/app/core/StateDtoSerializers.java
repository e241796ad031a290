/*
 * Supplies CaptchaConfigSerializer2.INSTANCE as the KSerializer, reading that field on each call.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class StateDtoSerializers {

    public final KSerializer serializer() {
        return CaptchaConfigSerializer2.INSTANCE;
    }
}
