/*
 * Converts AgreementStoreArgs to and from kotlinx.serialization formats as a structure of two
 * required elements: a purpose and an integer resource id. deserialize reads the elements in
 * whatever order the decoder reports them and records which ones arrived in a bit mask. It then
 * hands that mask and the values to the AgreementStoreArgs constructor. serialize always writes
 * both elements in descriptor order.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AgreementStoreArgsSerializer : KSerializer2<AgreementStoreArgs> {
    /**
     * The serial name and element order here define the encoded shape, so indices 0 and 1 in
     * deserialize and serialize must stay in step with these two addElement calls.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore.Args",
        this,
        2
    ).apply {
        this.addElement(name = "agreementPurpose", isOptional = false)
        this.addElement(name = "agreementRawResId", isOptional = false)
    }

    public override val typeParametersSerializers: Array<KSerializer<*>>
        get() = IntrinsicsJvm.EMPTY_SERIALIZER_ARRAY

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Element 0 reuses the serializer stored in AgreementStoreArgs.childSerializers, the same
        // one that deserialize and serialize use, so both directions agree.
        return arrayOf(AgreementStoreArgs.childSerializers[0], IntSerializer)
    }

    public override fun deserialize(decoder: Decoder): AgreementStoreArgs {
        val struct = decoder.beginStructure(descriptor)
        var agreementPurpose: AgreementPurpose? = null
        var decodeSequentially = true
        // Bit mask of the elements that were read, checked by the constructor
        var seenFields = 0
        var agreementRawResId = 0
        while (decodeSequentially) {
            // The loop ends on -1. A key absent from the input leaves its variable at the initial
            // null or 0 and its mask bit unset; for example, input holding only agreementRawResId
            // gives seenFields 2.
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    agreementPurpose =
                        struct.decodeSerializableElement(descriptor, 0, AgreementStoreArgs.childSerializers[0], agreementPurpose) as AgreementPurpose?
                    seenFields = seenFields or 1
                }
                1 -> {
                    agreementRawResId = struct.decodeIntElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return AgreementStoreArgs(seenFields, agreementPurpose, agreementRawResId)
    }

    public override fun serialize(encoder: Encoder, value: AgreementStoreArgs) {
        val struct = encoder.beginStructure(descriptor)
        val structureEncoder = struct as StructureEncoder
        structureEncoder.encodeSerializableElement(descriptor, 0, AgreementStoreArgs.childSerializers[0], value.agreementPurpose)
        structureEncoder.encodeIntElement(1, value.agreementRawResId, descriptor)
        struct.endStructure(descriptor)
    }
}
