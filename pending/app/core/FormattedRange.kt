package app.core

class FormattedRange(
    private val range: IntRange,
    resources: ResourceSource,
    private val unit: DateUnit,
    formatter: LocalizedFormatter,
    private val singleFormat: String,
    private val rangeFormat: String,
    separator: String,
    private val label: String,
) {
    /**
     * A null date yields singleFormat with the unit symbol upper-cased, and a year inside range
     * yields an empty string. Otherwise rangeFormat gets the range's first and last values.
     */
    fun format(date: CalendarDate?, rangeSide: Int): String {
        if (date == null) {
            return String.format(
                singleFormat, unit.symbol.uppercase()
            )
        }
        if (date.year in range) {
            return ""
        }
        return String.format(
            rangeFormat,
            DigitFormatter.format(range.first, 0, 7),
            DigitFormatter.format(range.last, 0, 7),
        )
    }


    var from: Long? = null
    var to: Long? = null

}
