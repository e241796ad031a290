/*
 * Number format set by padding: ZERO passes 2 and null, SPACE passes 1 and 2, and others pass 1
 * and null; equality and hash use padding only.
 */
package app.core

import kotlinx.datetime.format.Padding
import kotlinx.datetime.internal.format.h

private class PaddedNumberFormat(val padding: Padding) :
    h(
        kotlinx.datetime.format.a.c,
        if (padding == Padding.ZERO) 2 else 1,
        if (padding == Padding.SPACE) 2 else null
    ) {
    override fun equals(other: Any?): Boolean {
        return other is PaddedNumberFormat && padding == other.padding
    }

    override fun hashCode() = padding.hashCode()
}
