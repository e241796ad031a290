/*
 * Two shared DecimalFormat instances with Locale.ROOT symbols, so the decimal separator is always
 * a dot.
 */
package app.core;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberFormats {
    public static final DecimalFormat preciseFormat;
    public static final DecimalFormat roundedFormat;

    static {
        DecimalFormat formatPrecise = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        preciseFormat = formatPrecise;
        DecimalFormat formatRounded = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Truncates instead of rounding: 1.239 formats as 1.23, and, since no integer digits are
        // required, 0.5 formats as .5.
        formatRounded.setRoundingMode(RoundingMode.DOWN);
        roundedFormat = formatRounded;
    }
}
