/*
 * Converts AutoLoginDialogType.Error to and from a structure holding one element,
 * autoLoginTypeArgs, at index 0. The descriptor, childSerializers and both directions take that
 * element's serializer from Error.elementSerializers[0], so its type is set in one place. Reading
 * asks the decoder for element indices until it returns -1, decodes index 0 and rejects any other
 * index with UnknownFieldException. Writing always emits index 0.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AutoLoginDialogErrorSerializer : PluginSerializer<AutoLoginDialogType.Error> {
    override val descriptor: StructureDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.autologin.dialog.model.AutoLoginDialogType.Error", this, 1).apply {
            addElement("autoLoginTypeArgs", false)
        }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> =
        CommonUtils.emptySerializers

    override fun childSerializers(): Array<ValueSerializer<*>> =
        arrayOf(AutoLoginDialogType.Error.elementSerializers[0])

    override fun deserialize(decoder: ValueDecoder): AutoLoginDialogType.Error {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var someArg: AutoLoginAction2? = null
        val serializers = AutoLoginDialogType.Error.elementSerializers
        // Becomes 1 once index 0 is read and is passed to Error's constructor. Input with no
        // elements leaves it 0 and someArg null.
        var seenMask = 0
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    someArg = composite.decodeSerializableElement(desc, 0, serializers[0], someArg) as AutoLoginAction2?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return AutoLoginDialogType.Error(seenMask, someArg)
    }

    override fun serialize(encoder: ValueEncoder, value: AutoLoginDialogType.Error) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        (composite as BaseStructureEncoder).encodeSerializableElement(desc, 0, AutoLoginDialogType.Error.elementSerializers[0], value.autoLoginTypeArgs)
        composite.endStructure(desc)
    }
}
