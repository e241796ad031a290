/*
 * Serializes UByte as an inline value over the Byte serializer by reinterpreting its bits. For
 * example, 200 is written as -56 and read back as 200.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

public object UByteSerializer : KSerializer<UByte> {
  /**
   * The inline descriptor tells formats to treat this UByte as a plain Byte.
   */
  override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UByte",
      Byte.serializer())

  override fun deserialize(decoder: Decoder): UByte = decoder.decodeInline(descriptor).decodeByte().toUByte()

  override fun serialize(encoder: Encoder, value: UByte) {
    encoder.encodeInline(descriptor).encodeByte(value.toByte())
  }
}
