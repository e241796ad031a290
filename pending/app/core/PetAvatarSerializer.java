/*
 * Provides one shared instance whose serializer() builds a serializer for the ResourceSource
 * hierarchy under the PetAvatar serial name. It pairs four subclasses with four serializers and
 * passes both arrays to kotlinx.serialization.b.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PetAvatarSerializer {
    public static final PetAvatarSerializer INSTANCE = new PetAvatarSerializer();

    /**
     * Subclasses and serializers are matched by array position. Keep both arrays at four entries
     * in the same order when changing variants.
     */
    public final KSerializer serializer() {
        // ResourceSource is the base class, even though the serial name passed below is the
        // PetAvatar one.
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ResourceSource.class);
        KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(PetAvatarUrl.class), Reflection.getOrCreateKotlinClass(RemoteLost.class), Reflection.getOrCreateKotlinClass(RemovedItem.class), Reflection.getOrCreateKotlinClass(TemporaryUri2.class)};
        // Each serializer comes from its class's shared instance field rather than being created
        // here.
        PetAvatarUrlSerializer petAvatarUrlSerializer = PetAvatarUrlSerializer.instance;
        PetAvatarLocalSerializer petAvatarLocalSerializer = PetAvatarLocalSerializer.instance;
        PetAvatarRemoteSerializer petAvatarRemoteSerializer = PetAvatarRemoteSerializer.instance;
        // A new serializer object is built on every call, with an empty annotation array for the
        // base.
        return new kotlinx.serialization.b("com.dorrarex.petka.domain.models.PetAvatar", orCreateKotlinClass, kClassArr, new KSerializer[]{petAvatarUrlSerializer, petAvatarLocalSerializer, petAvatarRemoteSerializer, PetAvatarTemporarySerializer.instance}, new Annotation[0]);
    }
}
