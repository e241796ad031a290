/*
 * Exposes the java.time.DayOfWeek constants as a Kotlin EnumEntries list, built once when the
 * class loads.
 */
package app.core;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class DayOfWeekEntriesHolder {

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(DayOfWeek.values());
}
