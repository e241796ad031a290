/*
 * Serializer for a volunteer mode with two required fields, a string mac and contact info.
 * deserialize takes fields in whatever order the decoder yields and records which arrived in a
 * bitmask passed to VolunteerMode. serialize writes both fields in index order.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VolunteerModeSerializer : KSerializer2 {
	/**
	 * Element order here fixes indices 0 for mac and 1 for contacts, which both deserialize and
	 * serialize rely on.
	 */
	override val descriptor: StructureDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.hot_and_cold.HncComponentScreenParams.Mode.Volunteer", this, 2).apply {
		addElement("mac", isOptional = false); addElement("contacts", isOptional = false)
	}

	override fun deserialize(decoder: ValueDecoder): Any {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor)
		var mac: String? = null
		var decodeLoop = true
		var contacts: OwnerContactInfo? = null
		// Bit 1 marks mac and bit 2 marks contacts: only mac seen gives 1, both give 3. The mask
		// goes to VolunteerMode with the values, which may be null.
		var bitmask0 = 0
		while (decodeLoop) {
			when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
				// -1 marks the end of the structure
				-1 -> decodeLoop = false
				0 -> { bitmask0 = bitmask0 or 1; mac = compositeDecoder.decodeStringElement(descriptor, 0) }
				// The earlier contacts value, null on first sight, is passed as the previous value
				// for this element.
				1 -> { bitmask0 = bitmask0 or 2; contacts = compositeDecoder.decodeSerializableElement(descriptor, 1, OwnerContactInfoSerializer, contacts) }
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		// Reached only once the loop sees -1; an unknown index throws UnknownFieldException first
		// and skips this.
		compositeDecoder.endStructure(descriptor)
		return VolunteerMode(bitmask0, mac, contacts)
	}

	override fun childSerializers(): Array<ValueSerializer<*>> = arrayOf(StringValueSerializer, OwnerContactInfoSerializer)
	override fun typeParametersSerializers(): Array<ValueSerializer<*>> = EmptyArrays.emptySerializers

	override fun serialize(encoder: ValueEncoder, value: Any) {
		// A value of another type fails this cast with ClassCastException.
		value as VolunteerMode
		val descriptor = descriptor
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeStringElement(descriptor, 0, value.mac)
		compositeEncoder.encodeSerializableElement(descriptor, 1, OwnerContactInfoSerializer, value.contacts)
		compositeEncoder.endStructure(descriptor)
	}
}
