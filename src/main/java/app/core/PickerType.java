/*
 * Value type wrapping an int kind, with equality and hash based on that int alone. toString maps 0
 * to "Picker" and 1 to "Input", and every other value to "Unknown".
 */
package app.core;

public final class PickerType {

    public final int type;

    public PickerType(int type) {
        this.type = type;
    }

    /**
     * A plain int comparison that toString uses to pick the label.
     */
    public static final boolean isSameType(int input, int other) {
        return input == other;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PickerType && this.type == ((PickerType) other).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(type);
    }

    @Override
    public final String toString() {
        return isSameType(type, 0) ? "Picker" : isSameType(type, 1) ? "Input" : "Unknown";
    }
}
