/*
 * A date that is ordered only by utcTimeMillis, while data-class equality compares all four
 * fields.
 */
package app.core

data class CalendarDate(
  val year: Int,
  val month: Int,
  val dayOfMonth: Int,
  val utcTimeMillis: Long
) : Comparable<CalendarDate> {
  override operator fun compareTo(other: CalendarDate): Int = utcTimeMillis.compareTo(other.utcTimeMillis)
}
