/*
 * Wraps a serializer for T in ViewModelHolderSerializer to get one for ViewModelHolder<T>.
 */
package app.core

import kotlinx.serialization.KSerializer

internal class SerializerFactory {

    fun <T : Any> serializer(
        typeSerial0: KSerializer<T>,
    ): KSerializer<ViewModelHolder<T>> {
        return ViewModelHolderSerializer(typeSerial0)
    }
}
