package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A set which contains description of all existing inline unsigned number classes.
 */
@OptIn(ExperimentalSerializationApi::class)
object UnsignedTypes {
  /**
   * Holds only the four built-in unsigned descriptors; membership relies on descriptor equality
   * and is checked after isInline below.
   */
  val unsignedTypes =
    setOf(
      UInt.serializer().descriptor,
      ULong.serializer().descriptor,
      UByte.serializer().descriptor,
      UShort.serializer().descriptor,
    )
}

/**
 * Checks if `this` represents an inline type from the Standard Library which wraps an unsigned integral type,
 * e.g. [UInt] and others.
 */
@OptIn(ExperimentalSerializationApi::class)
val SerialDescriptor.isUnsignedInline: Boolean
  get() = isInline && UnsignedTypes.unsignedTypes.contains(this)
