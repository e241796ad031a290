/*
 * Evaluates audience filter conditions against numbers and strings with three-valued results: TRUE
 * or FALSE for a decided test, and null when the filter is incomplete, has an unknown type or
 * cannot be applied. evaluateLong defers to evaluateNumeric with exact comparison, evaluateString
 * does text matching, and negate flips a decided result while passing null through unchanged.
 */
package app.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public final String name;

    public final int index;

    public Boolean boolValue;

    public Long longValue;

    public Boolean boolDefault;

    public Long longDefault;


    public AudienceFilter(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Returns null unless w() is true and comparisonType is not 1. Type 5 needs both u() and t()
     * to be numeric, and every other type needs s() to be numeric; a string that fails BigDecimal
     * parsing also gives null rather than an exception.
     */
    public static Boolean evaluateNumeric(BigDecimal value, com.google.android.gms.internal.measurement.d filter, double epsilon) {
        BigDecimal operand;
        BigDecimal max;
        boolean result = false;
        ArgumentChecks.requireNonNull(filter);
        if (filter.w() && filter.B() != 1) {
            if (filter.B() == 5) {
                if (!filter.A() || !filter.z()) {
                    return null;
                }
            } else if (!filter.x()) {
                return null;
            }
            int comparisonType = filter.B();
            BigDecimal min = null;
            if (filter.B() == 5) {
                if (!FilterValues.isNumber(filter.u()) || !FilterValues.isNumber(filter.t())) {
                    return null;
                }
                try {
                    BigDecimal lower = new BigDecimal(filter.u());
                    max = new BigDecimal(filter.t());
                    min = lower;
                    operand = null;
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (!FilterValues.isNumber(filter.s())) {
                return null;
            } else {
                try {
                    operand = new BigDecimal(filter.s());
                    max = null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if (comparisonType == 5) {
                if (min == null) {
                    return null;
                }
            } else if (operand == null) {
                return null;
            }
            // operator is comparisonType minus one: type 2 tests value < operand, type 3 value >
            // operand, type 4 equality, and type 5 min <= value <= max inclusive; any other type
            // gives null. For example, type 5 with bounds 1 and 10 accepts 1 and 10 but rejects
            // 10.5.
            int operator = comparisonType - 1;
            if (operator != 1) {
                if (operator != 2) {
                    if (operator != 3) {
                        if (operator != 4) {
                            return null;
                        }
                        if (min == null) {
                            return null;
                        }
                        if (value.compareTo(min) >= 0 && value.compareTo(max) <= 0) {
                            result = true;
                        }
                    } else if (operand == null) {
                        return null;
                    } else {
                        // A nonzero epsilon turns equality into an open window of twice epsilon on
                        // each side: operand 10 with epsilon 0.5 accepts 9.5 and 10.9 but rejects
                        // 9 and 11. With epsilon 0, compareTo ignores scale, so 10 matches 10.00.
                        if (epsilon != 0.0d) {
                            if (value.compareTo(operand.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) > 0 && value.compareTo(operand.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) < 0) {
                                result = true;
                            }
                        } else if (value.compareTo(operand) == 0) {
                            result = true;
                        }
                    }
                } else if (operand == null) {
                    return null;
                } else {
                    if (value.compareTo(operand) > 0) {
                        result = true;
                    }
                }
            } else if (operand == null) {
                return null;
            } else {
                if (value.compareTo(operand) < 0) {
                    result = true;
                }
            }
            return Boolean.valueOf(result);
        }
        return null;
    }

    /**
     * A null input stays null so an undecided test stays undecided after negation.
     */
    public static Boolean negate(Boolean bool, boolean negated) {
        if (bool == null) {
            return null;
        }
        boolean booleanValue = bool.booleanValue();
        if (!negated) {
            return Boolean.valueOf(booleanValue);
        }
        return Boolean.valueOf(!booleanValue);
    }

    /**
     * Passes epsilon 0, so type 4 compares the long exactly.
     */
    public static Boolean evaluateLong(long longValue, com.google.android.gms.internal.measurement.d filter) {
        try {
            return evaluateNumeric(new BigDecimal(longValue), filter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns null for a null value, for matchType 1 or any type outside 2..7, when the text or
     * list the type needs is missing, and when a regex fails to compile.
     */
    public static Boolean evaluateString(String value, com.google.android.gms.internal.measurement.f filter, AnalyticsLog log) {
        ArgumentChecks.requireNonNull(filter);
        Boolean result = null;
        if (value == null) {
            return null;
        }
        if (filter.y() && filter.z() != 1) {
            if (filter.z() == 7) {
                if (filter.q() == 0) {
                    return null;
                }
            } else if (!filter.x()) {
                return null;
            }
            int matchType = filter.z();
            boolean caseSensitive = filter.v();
            String expected;
            // Case-insensitive matching upper-cases both sides with Locale.ENGLISH so the result
            // does not depend on the device locale. Type 2 skips this because it uses pattern
            // flags instead, and type 7 compares against the upper-cased list rather than
            // expected.
            if (!caseSensitive && matchType != 2 && matchType != 7) {
                expected = filter.t().toUpperCase(Locale.ENGLISH);
            } else {
                expected = filter.t();
            }
            List<String> values;
            if (filter.q() == 0) {
                values = null;
            } else {
                values = filter.u();
                if (!caseSensitive) {
                    ArrayList<String> upperValues = new ArrayList<>(values.size());
                    for (String item : values) {
                        upperValues.add(item.toUpperCase(Locale.ENGLISH));
                    }
                    values = Collections.unmodifiableList(upperValues);
                }
            }
            String pattern = matchType == 2 ? expected : null;
            // Type 7 proceeds only with a non-empty list; every other type needs expected to be
            // non-null.
            if (matchType == 7 ? values != null && !values.isEmpty() : expected != null) {
                if (!caseSensitive && matchType != 2) {
                    value = value.toUpperCase(Locale.ENGLISH);
                }
                // matchType minus one selects the test: 2 is a regex over the whole value, 3 a
                // prefix, 4 a suffix, 5 a substring, 6 exact equality and 7 list membership. For
                // example, case-insensitive type 3 with "ab" accepts both "ABC" and "abc".
                switch (matchType - 1) {
                    case 1:
                        if (pattern == null) {
                            break;
                        }
                        // 66 = CASE_INSENSITIVE | UNICODE_CASE
                        try {
                            result = Boolean.valueOf(Pattern.compile(pattern, caseSensitive ? 0 : 66).matcher(value).matches());
                        } catch (PatternSyntaxException e) {
                            // A bad pattern is logged and leaves result null rather than FALSE.
                            log.errors.log(pattern, "Invalid regular expression in REGEXP audience filter. expression");
                        }
                        break;
                    case 2:
                        result = Boolean.valueOf(value.startsWith(expected));
                        break;
                    case 3:
                        result = Boolean.valueOf(value.endsWith(expected));
                        break;
                    case 4:
                        result = Boolean.valueOf(value.contains(expected));
                        break;
                    case 5:
                        result = Boolean.valueOf(value.equals(expected));
                        break;
                    case 6:
                        if (values == null) {
                            break;
                        }
                        result = Boolean.valueOf(values.contains(value));
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }
}
