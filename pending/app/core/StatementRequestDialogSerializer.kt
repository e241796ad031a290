/*
 * Serializes StatementRequestDialog as a three-element structure: activationCode and signedBinding
 * as strings, and isAccountBased as a nullable Boolean, with childSerializers in the descriptor's
 * index order. Decoding accepts elements in any order and passes the constructor a bit mask of
 * which ones arrived.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StatementRequestDialogSerializer : GeneratedSerializer<StatementRequestDialog> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykLicensesComponent.DialogConfig.MykStatementRequestDialog", this, 3).apply {
        addElement("activationCode", false)
        addElement("signedBinding", false)
        // Passing false marks all three elements as not optional, including the nullable one.
        addElement("isAccountBased", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerDefaults.typeParameterSerializers

    override fun serialize(encoder: Encoder, value: StatementRequestDialog) {
        val fd = descriptor
        val compositeOutput = encoder.beginStructure(fd)
        // The cast limits encoding to structures begun as CompositeEncoderImpl, and any other kind
        // throws ClassCastException.
        val output = compositeOutput as CompositeEncoderImpl
        output.encodeStringElement(fd, 0, value.activationCode)
        output.encodeStringElement(fd, 1, value.signedBinding)
        output.encodeNullableSerializableElement(fd, 2, BooleanSerializer, value.isAccountBased)
        compositeOutput.endStructure(fd)
    }

    override fun deserialize(decoder: Decoder): StatementRequestDialog {
        val fd = descriptor
        val compositeInput = decoder.beginStructure(fd)
        var loop = true
        var index = 0
        var activationCode: String? = null
        var signedBinding: String? = null
        var isAccountBased: Boolean? = null
        while (loop) {
            // -1 is the decoder's end-of-structure signal, and any index beyond 2 throws
            // UnknownFieldException.
            when (val decodedIndex = compositeInput.decodeElementIndex(fd)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    activationCode = compositeInput.decodeStringElement(fd, 0)
                    // Bits 1, 2 and 4 record activationCode, signedBinding and isAccountBased, so
                    // reading only the first and third yields 5.
                    index = index or 1
                }
                1 -> {
                    signedBinding = compositeInput.decodeStringElement(fd, 1)
                    index = index or 2
                }
                2 -> {
                    isAccountBased = compositeInput.decodeNullableSerializableElement(fd, 2, BooleanSerializer, isAccountBased)
                    index = index or 4
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        compositeInput.endStructure(fd)
        return StatementRequestDialog(index, activationCode, signedBinding, isAccountBased)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, BooleanSerializer.nullableSerializer())
}
