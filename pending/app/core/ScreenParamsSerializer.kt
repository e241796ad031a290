/*
 * Builds one polymorphic serializer for ScreenParams2. Its module registers each repository alias
 * entry, using the entry key's kClass as the subclass and the entry value as that subclass's
 * serializer.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlin.reflect.KClass

class ScreenParamsSerializer(repository: ProviderRegistry2) {

    @Suppress("UNCHECKED_CAST")
    val serializer: ModulePolymorphicSerializer<ScreenParams2<*>> =
        ModulePolymorphicSerializer(ScreenParams2::class, SerializersModule {
            polymorphic(ScreenParams2::class) {
                // A value that is not a KSerializer fails its cast here, while the module is being
                // built.
                repository.aliases.forEach { (key, value) ->
                    subclass(key.kClass as KClass<ScreenParams2<*>>, value as KSerializer<ScreenParams2<*>>)
                }
            }
        }) as ModulePolymorphicSerializer<ScreenParams2<*>>
}
