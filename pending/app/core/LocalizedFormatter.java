/*
 * Formats a time for a locale by casting the formatter to DateNameFormatter and passing false.
 */
package app.core;

import java.util.Locale;

public interface LocalizedFormatter {
    static String formatLocalized(LocalizedFormatter localizedFormatter, Long time, Locale locale) {
        return ((DateNameFormatter) localizedFormatter).format(time, locale, false);
    }
}
