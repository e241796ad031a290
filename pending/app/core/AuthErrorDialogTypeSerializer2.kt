/*
 * Converts an EmailAlreadyExistsDialog to and from any kotlinx.serialization format as an
 * eight-element structure of integer fields. The descriptor fixes the element names and indices.
 * deserialize reads elements in whatever order the decoder yields them, records each arrival in a
 * bitmask, and passes that mask with the values to the constructor. serialize lets
 * AuthErrorDialogType's write$Self run on the open structure, then writes the four custom elements
 * itself. childSerializers must give one serializer per descriptor index, in the same order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.EmailAlreadyExistsDialog
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthErrorDialogTypeSerializer2 : GeneratedSerializer<EmailAlreadyExistsDialog> {
	/**
	 * The count 8 must equal the number of addElement calls. Indices follow call order, so title
	 * is 0 and customNegativeButton is 7, and every when branch and encode call below depends on
	 * that numbering.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType.EmailAlreadyExists", this, 8).apply {
		addElement(name = "title", isOptional = false)
		addElement(name = "message", isOptional = false)
		addElement(name = "positiveButtonText", isOptional = true)
		addElement(name = "negativeButtonText", isOptional = true)
		addElement(name = "customTitle", isOptional = true)
		addElement(name = "customMessage", isOptional = true)
		addElement(name = "customPositiveButton", isOptional = true)
		addElement(name = "customNegativeButton", isOptional = true)
	}

	override fun deserialize(decoder: Decoder): EmailAlreadyExistsDialog {
		// Bit i is set when element i is decoded. For input holding only title and message, the
		// mask ends as 0x1 or 0x2 = 0x3.
		var seenMask : kotlin.Int = 0
		var title : kotlin.Int = 0
		var message : kotlin.Int = 0
		var positiveButtonText : kotlin.Int? = null
		// Index 3 is a non-null Int read with decodeIntElement, unlike index 2, and stays 0 when
		// it is absent.
		var negativeButtonText : kotlin.Int = 0
		var customTitle : kotlin.Int? = null
		var customMessage : kotlin.Int? = null
		var customPositiveButton : kotlin.Int? = null
		var customNegativeButton : kotlin.Int? = null
		val  composite = decoder.beginStructure(descriptor = descriptor)
		loop@ while (true) {
			// Returns the next present index in decoder order, or -1 once the structure is
			// exhausted. If a key repeats, its later value overwrites the earlier one.
			val  index = composite.decodeElementIndex(descriptor = descriptor)
			when (index) {
				-1 -> break@loop
				
				0 -> {
					title = composite.decodeIntElement(descriptor = descriptor, index = 0)
					seenMask = seenMask or 0x1
				}
				
				1 -> {
					message = composite.decodeIntElement(descriptor = descriptor, index = 1)
					seenMask = seenMask or 0x2
				}
				
				2 -> {
					// Passing previousValue lets the format merge a repeated element with the
					// value already read. An encoded null yields null here.
					positiveButtonText = composite.decodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 2, deserializer = kotlin.Int.serializer(), previousValue = positiveButtonText)
					seenMask = seenMask or 0x4
				}
				
				3 -> {
					negativeButtonText = composite.decodeIntElement(descriptor = descriptor, index = 3)
					seenMask = seenMask or 0x8
				}
				
				4 -> {
					customTitle = composite.decodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 4, deserializer = kotlin.Int.serializer(), previousValue = customTitle)
					seenMask = seenMask or 0x10
				}
				
				5 -> {
					customMessage = composite.decodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 5, deserializer = kotlin.Int.serializer(), previousValue = customMessage)
					seenMask = seenMask or 0x20
				}
				
				6 -> {
					customPositiveButton = composite.decodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 6, deserializer = kotlin.Int.serializer(), previousValue = customPositiveButton)
					seenMask = seenMask or 0x40
				}
				
				7 -> {
					customNegativeButton = composite.decodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 7, deserializer = kotlin.Int.serializer(), previousValue = customNegativeButton)
					seenMask = seenMask or 0x80
				}
				
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor = descriptor)
		// The mask goes first, followed by values that stay 0 or null for any element that was
		// never seen.
		return EmailAlreadyExistsDialog(seenMask, title, message, positiveButtonText, negativeButtonText, customTitle, customMessage, customPositiveButton, customNegativeButton)
	}
	override fun serialize(encoder: Encoder, value: EmailAlreadyExistsDialog) {
		val  composite = encoder.beginStructure(descriptor = descriptor)
		// Only indices 4 to 7 are written in this method. write$Self gets the same composite and
		// descriptor, so whatever it emits lands inside this structure, before the custom
		// elements.
		AuthErrorDialogType.`write$Self`(self = value, output = composite, serialDesc = descriptor)
		// A custom element is left out when it is null, unless the format asks for defaults. A
		// dialog with a null customTitle under default settings therefore emits no index 4.
		if (composite.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.customTitle != null) composite.encodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 4, serializer = kotlin.Int.serializer(), value = value.customTitle)
		if (composite.shouldEncodeElementDefault(descriptor = descriptor, index = 5) || value.customMessage != null) composite.encodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 5, serializer = kotlin.Int.serializer(), value = value.customMessage)
		if (composite.shouldEncodeElementDefault(descriptor = descriptor, index = 6) || value.customPositiveButton != null) composite.encodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 6, serializer = kotlin.Int.serializer(), value = value.customPositiveButton)
		if (composite.shouldEncodeElementDefault(descriptor = descriptor, index = 7) || value.customNegativeButton != null) composite.encodeNullableSerializableElement<kotlin.Int>(descriptor = descriptor, index = 7, serializer = kotlin.Int.serializer(), value = value.customNegativeButton)
		composite.endStructure(descriptor = descriptor)
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		val intSerializer = kotlin.Int.serializer()
		// Each position must match its descriptor index: nullable wrappers at 2 and at 4 to 7,
		// plain Int at 0, 1 and 3, mirroring how deserialize reads each index.
		return arrayOf<KSerializer<*>>(intSerializer, intSerializer, intSerializer.nullable, intSerializer, intSerializer.nullable, intSerializer.nullable, intSerializer.nullable, intSerializer.nullable)
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		// No type arguments are involved, so there are no parameter serializers.
		return emptyArray()
	}
}
