/*
 * A datetime format directive whose superclass arguments depend on padding: ZERO passes 2 and
 * null, SPACE passes 1 and 2, and NONE passes 1 and null. Equality and hashCode use only padding.
 */
package app.core

import kotlinx.datetime.format.Padding

internal class PaddingDirective(
    val padding: Padding,
) : kotlinx.datetime.internal.format.h(
    kotlinx.datetime.format.a.b,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null,
) {
    override fun equals(other: Any?): Boolean {
        return other is PaddingDirective && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
