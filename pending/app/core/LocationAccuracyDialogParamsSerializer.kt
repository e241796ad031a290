/*
 * Serializes location accuracy dialog params, a single boolean needUpdateUserGeo, with
 * kotlinx.serialization. Deserialization reads elements until the decoder reports -1, records each
 * element read in a bit mask, and passes that mask to the constructor alongside the value.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LocationAccuracyDialogParamsSerializer
  : KSerializer2 {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.LocationAccuracyDialogComponentScreenParams",
      this,
      1
  ).apply {
    addElement("needUpdateUserGeo", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.instance)

  override fun deserialize(decoder: Decoder): LocationRequest2 {
    var bitMask = 0
    var needUpdateUserGeo = false
    val composite = decoder.beginStructure(descriptor)

    var shouldDecodeElementIndex = true
    while (shouldDecodeElementIndex) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> shouldDecodeElementIndex = false

        0 -> {
          // Bit 0x01 marks needUpdateUserGeo as present. If the element is absent, the mask stays
          // 0 and the value stays false.
          bitMask = bitMask or 0x01
          needUpdateUserGeo = composite.decodeBooleanElement(descriptor, 0)
        }

        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return LocationRequest2(bitMask, needUpdateUserGeo)
  }

  override fun serialize(encoder: Encoder, value: LocationRequest2) {
    // Always writes element 0. The composite must be a PainterResources or the cast throws.
    val composite = encoder.beginStructure(descriptor)

    (composite as PainterResources).encodeBooleanElement(descriptor, 0, value.needUpdateUserGeo)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.emptySerializers
}
