/*
 * Serializes UShort as an inline "kotlin.UShort" over a short. The bits are kept unchanged, so
 * 65535 is written as -1 and read back as 65535.
 */
package app.core

import kotlinx.serialization.KSerializer

object UShortSerializer : KSerializer<UShort> {
  val inlineDescriptor = PainterResources.inlineDescriptor("kotlin.UShort", ShortValueSerializer)

  override val descriptor: ValueDescriptor
    get() = inlineDescriptor

  override fun serialize(
    encoder: ValueEncoder,
    value: UShort,
  ) {
    encoder.encodeInline(inlineDescriptor).encodeShort(value.toShort())
  }

  override fun deserialize(decoder: ValueDecoder): UShort = decoder.decodeInline(inlineDescriptor).decodeShort().toUShort()
}
