/*
 * Array descriptor named after its element plus "Array", e.g. element Int gives IntArray.
 */
package app.core

import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveArrayType(primitive: SerialDescriptor) : ArrayTypeBase(primitive) {
    private val arrayName = "${primitive.serialName}Array"
    override val serialName: String
        get() = arrayName
}
