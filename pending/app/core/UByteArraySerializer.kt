/*
 * Converts UByteArray to and from a run of inline Byte elements, one per index. Decoding appends
 * each value it reads to a ByteArrayBuilder. Encoding walks the first size entries, and toBuilder
 * seeds a builder from an existing array.
 */
package app.core

/**
 * Serializer for [UByteArray] values.
 */
class UByteArraySerializer(primitiveSerializer: KSerializer<UByte>): PrimitiveArraySerializer<UByte, UByteArray, ByteArrayBuilder>(primitiveSerializer) {
  companion object {
    /**
     * A serializer instance for [UByteArray].
     */
    val Instance: UByteArraySerializer = UByteArraySerializer(ByteSerializer.instance)
  }

  protected override fun readElement(
    decoder: CompositeDecoder,
    index: Int,
    builder: ByteArrayBuilder,
    checkIndex: Boolean
  ) {
    // Bytes travel signed, so a decoded -1 becomes 255 here.
    val value = decoder.decodeInlineElement(descriptor, index).decodeByte()
    builder.ensureCapacity()
    builder.buffer[builder.size++] = value.toUByte()
  }
  protected override fun writeContent(
    encoder: CompositeEncoder,
    content: UByteArray,
    size: Int
  ) {
    // toByte maps 200 to -56, which readElement turns back into 200.
    for (i in 0 until size) (encoder as BaseEncoder).encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
  }
  protected override fun toBuilder(
    array: UByteArray
  ): ByteArrayBuilder {
    val builder = ByteArrayBuilder()
    builder.buffer = array
    builder.size = array.size
    builder.ensureCapacity(10)
    return builder
  }
  protected override fun getSize(array: UByteArray): Int = array.size
  protected override fun empty(): UByteArray = UByteArray(0)
}
