/*
 * Mutable contract for parsed date-time fields: day of month, hour, minute, second, AM/PM marker
 * and offset, each with a getter and setter. The boxed types permit null.
 */
package app.core;

import kotlinx.datetime.format.AmPmMarker;

public interface DateTimeParserBuilder {
    Integer getDayOfMonth();

    Integer getHour();

    void setAmPm(AmPmMarker amPmMarker);

    AmPmMarker getAmPm();

    void setDayOfMonth(Integer num);

    void setHour(Integer num);

    OffsetValue getOffset();

    Integer getMinute();

    void setMinute(Integer num);

    void setOffset(OffsetValue offsetValue);

    Integer getSecond();

    void setSecond(Integer num);
}
