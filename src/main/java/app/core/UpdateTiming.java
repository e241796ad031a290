/*
 * Wraps an int update-timing code. Code 0 prints as Immediately and 1 as WhileFocused, and
 * equality and hashing use only the int.
 */
package app.core;

public final class UpdateTiming {
    public final int value;

    public UpdateTiming(int i) {
        this.value = i;
    }

    public static String nameOf(int i) {
        if (i == 0) {
            return "Immediately";
        }
        if (i == 1) {
            return "WhileFocused";
        }
        // Any other code, such as 2, throws here, so toString throws for an instance built with
        // it.
        throw new IllegalStateException(("invalid value: " + i).toString());
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UpdateTiming) && this.value == ((UpdateTiming) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return nameOf(this.value);
    }
}
