/*
 * Describes one date-time format field by an integer kind and a width, mapping each kind to a
 * pattern letter. The width is read from the constructor value, while symbol and addToBuilder both
 * branch on kind alone.
 */
package app.core

class DateTimeFormatField(
    value: Int,
    // selects the pattern letter and the builder action
    val kind: Int,
) : BaseEvent() {

    /**
     * Copied from the constructor value without any range check.
     */
    override val width: Int = value

    /**
     * Kinds outside the listed ones fall back to 'U', the same letter as kind 0; for example, kind
     * 18 gives 'y' and kind 99 gives 'U'.
     */
    override val symbol: Char
        get() = when (kind) {
            1 -> 'd'
            0 -> 'U'
            18 -> 'y'
            8 -> 'M'
            2 -> 'E'
            6 -> 'e'
            4 -> 'D'
            15 -> 'W'
            16 -> 'w'
            17 -> 'u'
            14 -> 'Y'
            3 -> 'F'
            13 -> 'q'
            9 -> 'Q'
            10 -> 'r'
            5 -> 'G'
            12 -> 'L'
            11 -> 'c'
            7 -> 'g'
            else -> 'U'
        }

    // every branch ends in a call that does not return
    fun addToBuilder(builder: DateTimeFormatBuilder) {
        // Kinds that are not listed, such as 1 or 18, reach the last branch with
        // "week-of-week-based-year".
        when (kind) {
            0 -> kotlinx.datetime.format.n.f("cyclic-year", null)
            // These four kinds pass this field itself instead of a name string.
            2, 5, 6, 11 -> kotlinx.datetime.format.n.e(this, null)
            3 -> kotlinx.datetime.format.n.f("day-of-week-in-month", null)
            4 -> kotlinx.datetime.format.n.f("day-of-year", null)
            7 -> kotlinx.datetime.format.n.f("modified-julian-day", null)
            10 -> kotlinx.datetime.format.n.f("related-gregorian-year", null)
            14 -> kotlinx.datetime.format.n.f("week-based-year", null)
            15 -> kotlinx.datetime.format.n.f("week-of-month", null)
            else -> kotlinx.datetime.format.n.f("week-of-week-based-year", null)
        }
    }
}
