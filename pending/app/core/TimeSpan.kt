/*
 * Abstract base for time spans, serialized by an external serializer. Its companion builds the
 * predefined span values when first loaded and formats a count with a unit name.
 */
package app.core

@Serializable(with = kotlinx.datetime.serializers.b::class)
public abstract class TimeSpan {

    public companion object {
        init {
            // Builds the predefined time, day and month based units.
            TimeBasedSpan(1L).times(1000).times(1000).times(1000).times(60).times(60)
            DayBasedSpan(1)
            DayBasedSpan(Math.multiplyExact(1, 7))
            MonthBasedSpan(1)
            MonthBasedSpan(Math.multiplyExact(1, 3))
            val monthsPerYear = Math.multiplyExact(1, 12)
            MonthBasedSpan(monthsPerYear)
            MonthBasedSpan(Math.multiplyExact(monthsPerYear, 100))
        }

        /**
         * Returns the bare unit for 1 and count-hyphen-unit otherwise, e.g. 3 and DAY give 3-DAY,
         * and 0 gives 0-DAY.
         */
        @JvmStatic
        public fun formatWithUnit(i: Int, unit: String): String = if (i == 1) unit else "$i-$unit"
    }
}
