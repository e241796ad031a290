/*
 * Serializes a UIntArray as inline Int elements, using UIntList as the growable builder while
 * decoding.
 */
package app.core

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PrimitiveArraySerializer

@OptIn(ExperimentalUnsignedTypes::class)
object UIntArraySerializer : PrimitiveArraySerializer<UInt, UIntArray, UIntList>(UInt.serializer()) {
	override fun UIntArray.collectionSize(): Int {
		return size
	}

	override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntList, checkIndex: Boolean) {
		// Values travel as a signed Int with the same bits, so UInt.MAX_VALUE is written as -1 and
		// toUInt restores it.
		val value = decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt()
		builder.ensureCapacity(builder.size + 1)
		builder.data[builder.size++] = value
	}

	override fun UIntArray.toBuilder(): UIntList {
		val builder = UIntList()
		// The existing array becomes the builder's storage along with its size, and ensureCapacity
		// then asks for room for 10.
		builder.data = this
		builder.size = size
		builder.ensureCapacity(10)
		return builder
	}

	override fun empty(): UIntArray {
		return UIntArray(0)
	}

	override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
		for (i in 0..<size) encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
	}
}
