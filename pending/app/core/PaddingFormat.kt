/*
 * ZERO passes 2 and null to the superclass, SPACE passes 1 and 2, any other padding 1 and null;
 * equality and hashing use padding alone.
 */
package app.core

import kotlinx.datetime.format.Padding

class PaddingFormat(private val padding: Padding) : kotlinx.datetime.internal.format.h(
    kotlinx.datetime.format.k.a,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingFormat) return false
        return this.padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
