/*
 * Format item for one hour or minute field, picked by type and padded by width. getFormatChar
 * reports its pattern letter, and formatTo adds the matching field to a TimeFormatBuilder.
 */
package app.core

import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.n

internal class PaddedNumberFormat2(
    private val width: Int,
    private val type: Int
) : DateTimeFormatItem() {

    override fun getWidth(): Int {
        return width
    }

    override fun getFormatChar(): Char {
        // Type 1 maps to 'a', while type 0 and any unlisted type map to 'h'.
        return when (type) {
            2 -> 'H'
            3 -> 'm'
            1 -> 'a'
            else -> 'h'
        }
    }

    override fun formatTo(builder: TimeFormatBuilder) {
        val width = width
        val type = type

        // Type 2 adds an hour, types 0 and 1 go to n.e, and any other type adds a minute. For both
        // fields, width 1 means no padding, 2 means zero padding (type 3 at width 2 writes five
        // minutes as 05), and other widths go to n.b.
        when (type) {
            2 -> {
                when (width) {
                    1 -> builder.hour(Padding.NONE)
                    2 -> builder.hour(Padding.ZERO)
                    else -> {
                        n.b(this)
                    }
                }
            }

            0, 1 -> n.e(this, null)

            else -> when (width) {
                1 -> builder.minute(Padding.NONE)
                2 -> builder.minute(Padding.ZERO)
                else -> {
                    n.b(this)
                }
            }
        }
    }
}
