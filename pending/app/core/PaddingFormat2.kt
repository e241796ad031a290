/*
 * Configures the base formatter from a padding mode. ZERO passes 2 and null, SPACE passes 1 and 2,
 * and any other mode passes 1 and null. Equality and hashing use the padding alone.
 */
package app.core

import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.l
import kotlinx.datetime.internal.format.h

class PaddingFormat2(
    private val padding: Padding,
) : h(
        l.c,
        if (padding == Padding.ZERO) 2 else 1,
        if (padding == Padding.SPACE) 2 else null,
    ) {
    override fun equals(other: Any?): Boolean {
        return other is PaddingFormat2 && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
