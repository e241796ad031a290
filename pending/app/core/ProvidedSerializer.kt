/*
 * Builds a serializer for a generic type by handing the type-argument serializers straight to the
 * provider lambda.
 */
package app.core

import kotlinx.serialization.KSerializer

internal class ProvidedSerializer(
  val provider: (List<KSerializer<*>>) -> KSerializer<*>,
) : SerializerProviderBase() {
  override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
    provider(typeArgumentsSerializers)
}
