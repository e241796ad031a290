/*
 * Serializes AuthDialogSuccessResult as a two-element structure: title as an int and subtitle as a
 * nullable int, both marked optional in the descriptor. serialize leaves out each field that holds
 * its default unless the format asks for defaults. deserialize reads elements in any order and
 * records which ones were present in a bit mask that it hands to the constructor. childSerializers
 * lists the element serializers in index order, matching the descriptor.
 */
package app.core

import com.dorrarex.strings.R
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthDialogSuccessSerializer : KSerializer2<AuthDialogSuccessResult> {

    override fun getDescriptor(): SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: Encoder, value: AuthDialogSuccessResult) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Title is skipped when it equals the connection-successful title resource, which serves
        // as its default; any other id is always written.
        if (output.shouldEncodeElementDefault(descriptor) || value.title != R.string.uikit2_custom_signin_2fa_progreas_dialog_connection_successful_title) {
            val title = value.title
            (output as ElementEncoder).encodeIntElement(0, title, descriptor)
        }
        if (output.shouldEncodeElementDefault(descriptor) || value.subtitle != null) output.encodeNullableSerializableElement(
            descriptor,
            1,
            IntSerializer.INSTANCE,
            value.subtitle
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthDialogSuccessResult {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var subtitle: Int? = null
        var reading = true
        // Bit 1 marks title as seen and bit 2 marks subtitle; for input with only a subtitle, seen
        // ends as 2 and title is passed as 0.
        var seen = 0
        var title = 0
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    title = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    subtitle = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        IntSerializer.INSTANCE,
                        subtitle
                    ) as Int?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AuthDialogSuccessResult(seen, title, subtitle)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer.INSTANCE
        return arrayOf<KSerializer<*>>(
            intSerializer,
            BuiltinSerializers.nullable(intSerializer)
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StreamConstants.EMPTY_SERIALIZERS
    }

    private val descriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthDialogType.Result.Success", this, 2).apply {
        this@apply.addElement("title", true)
        this@apply.addElement("subtitle", true)
    }
}
