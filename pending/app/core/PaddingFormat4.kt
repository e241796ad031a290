/*
 * Datetime field format configured from a padding mode, and equal to another instance only when
 * the padding matches.
 */
package app.core

import kotlinx.datetime.format.Padding

internal class PaddingFormat4(val padding: Padding) : kotlinx.datetime.internal.format.h(
    kotlinx.datetime.format.l.b,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean = other is PaddingFormat4 && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
