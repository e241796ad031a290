/*
 * Reads and writes ManageAccountArgs as a structure with the single Boolean element
 * isManageAccountAvailable. deserialize loops over element indices until the decoder reports -1,
 * records in a bit mask whether element 0 was seen, and passes that mask to the constructor.
 * serialize always writes the element.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object ManageAccountArgsSerializer : GeneratedSerializer<ManageAccountArgs> {

    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.f(
            "com.dorrarex.platform.components.myk.auth.cards.myk.component.MykCardComponent.Args",
            ManageAccountArgsSerializer,
            1
        ).apply {
            j("isManageAccountAvailable", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptyArrays.SERIALIZERS
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): ManageAccountArgs {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)

        var flag = true
        var index = 0
        var isManageAccountAvailable = false
        while (flag) {
            val decodeElementIndex = dec.decodeElementIndex(desc)
            // -1 ends the loop; any index other than 0 raises UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                }
                isManageAccountAvailable = dec.decodeBooleanElement(desc, 0)
                // Bit 0 marks the field as present; if it never arrives the mask stays 0 and false
                // is passed.
                index = index or 0x1
            } else {
                flag = false
            }
        }

        dec.endStructure(desc)
        return ManageAccountArgs(index, isManageAccountAvailable)
    }

    override fun serialize(encoder: Encoder, value: ManageAccountArgs) {
        val desc = descriptor
        // The encoder is cast to AbstractCompositeEncoder, so any other encoder type throws
        // ClassCastException.
        val enc: CompositeEncoder = encoder.beginStructure(desc)

        (enc as AbstractCompositeEncoder).encodeBooleanElement(desc, 0, value.isManageAccountAvailable)

        enc.endStructure(desc)
    }
}
