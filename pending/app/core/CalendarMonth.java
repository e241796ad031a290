/*
 * Immutable value for one calendar month: year, month, day count, offset of the first day from the
 * week start, and the UTC start instant. The constructor derives the last millisecond of the month
 * from these. equals, hashCode and toString use only the five constructor values.
 */
package app.core;

public final class CalendarMonth {
    public final int year;
    public final int month;
    public final int numberOfDays;
    public final int daysFromStartOfWeekToFirstOfMonth;
    public final long startUtcTimeMillis;
    public final long endUtcTimeMillis;

    public CalendarMonth(int year, int month, int numberOfDays, int daysFromStartOfWeekToFirstOfMonth, long startUtcTimeMillis) {
        this.year = year;
        this.month = month;
        this.numberOfDays = numberOfDays;
        this.daysFromStartOfWeekToFirstOfMonth = daysFromStartOfWeekToFirstOfMonth;
        this.startUtcTimeMillis = startUtcTimeMillis;
        // The long literals keep the math in long, so 31 days give 2,678,400,000 ms without int
        // overflow; 30 days from start 0 end at 2,591,999,999, one millisecond before the next
        // month.
        this.endUtcTimeMillis = (numberOfDays * 24L * 60L * 60L * 1000L + startUtcTimeMillis) - 1L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarMonth)) return false;
        CalendarMonth other = (CalendarMonth) o;
        int year = other.year;
        if (this.year != year) return false;
        if (this.month != other.month) return false;
        if (this.numberOfDays != other.numberOfDays) return false;
        if (this.daysFromStartOfWeekToFirstOfMonth != other.daysFromStartOfWeekToFirstOfMonth) return false;
        // endUtcTimeMillis is left out because it derives from numberOfDays and
        // startUtcTimeMillis, which are already compared.
        return this.startUtcTimeMillis == other.startUtcTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Starts from year times 31, folds in month, day count and offset with Utils.combineHash,
        // then adds the start time's hash; the end time is skipped, as in equals.
        int hash = Integer.hashCode(this.year) * 31;
        int withMonth = Utils.combineHash(this.month, hash, 31);
        int withDays = Utils.combineHash(this.numberOfDays, withMonth, 31);
        int withOffset = Utils.combineHash(this.daysFromStartOfWeekToFirstOfMonth, withDays, 31);
        return Long.hashCode(this.startUtcTimeMillis) + withOffset;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CalendarMonth(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", numberOfDays=");
        builder.append(this.numberOfDays);
        builder.append(", daysFromStartOfWeekToFirstOfMonth=");
        builder.append(this.daysFromStartOfWeekToFirstOfMonth);
        builder.append(", startUtcTimeMillis=");
        builder.append(this.startUtcTimeMillis);
        builder.append(")");
        return builder.toString();
    }
}
