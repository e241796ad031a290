/*
 * Picks two base-format arguments from the padding: ZERO gives 2 and null, SPACE gives 1 and 2,
 * any other value 1 and null.
 */
package app.core

import kotlinx.datetime.format.Padding

public class PaddingFormat5(
    public val padding: Padding
) : kotlinx.datetime.internal.format.h(
        kotlinx.datetime.format.k.b,
        if (padding == kotlinx.datetime.format.Padding.ZERO) 2 else 1,
        if (padding == kotlinx.datetime.format.Padding.SPACE) 2 else null
    ) {
    /**
     * Equality and hash use only padding.
     */
    override fun equals(other: Any?): Boolean = other is PaddingFormat5 && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
