/*
 * Holds the five color values of a context menu: background, text and icon, plus disabled text and
 * disabled icon. Each value is a long handled through Kotlin's ULong helpers. equals and hashCode
 * compare the fields one by one, and toString prints each one through Color.toString.
 */
package app.core;

import kotlin.ULong;

public final class ContextMenuColors {
    /**
     * The long's raw bits are compared with ULong.equals_impl0, so equality matches plain long
     * equality.
     */
    public final long backgroundColor;

    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(final long backgroundColor, final long textColor, final long iconColor, final long disabledTextColor, final long disabledIconColor) {
        this.backgroundColor = backgroundColor;

        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof ContextMenuColors) {
            final ContextMenuColors o = (ContextMenuColors) other;

            // Fields are checked in declaration order, and the first one that differs returns
            // false.
            if (!ULong.equals_impl0(this.backgroundColor, o.backgroundColor)) {
                return false;
            } else if (!ULong.equals_impl0(this.textColor, o.textColor)) {
                return false;
            } else if (!ULong.equals_impl0(this.iconColor, o.iconColor)) {
                return false;
            } else if (!ULong.equals_impl0(this.disabledTextColor, o.disabledTextColor)) {
                return false;
            } else {
                // Once the first four fields match, the last field alone decides the result.
                return ULong.equals_impl0(this.disabledIconColor, o.disabledIconColor);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The fields are folded in order with multiplier 31, so swapping two colors changes the
        // hash; for example, field hashes 1,0,0,0,0 give 1, 31, 961, 29791 and finally 923521.
        int r = ULong.hashCode_impl(this.backgroundColor);

        r = 31 * r + ULong.hashCode_impl(this.textColor);
        r = 31 * r + ULong.hashCode_impl(this.iconColor);
        r = 31 * r + ULong.hashCode_impl(this.disabledTextColor);
        r = 31 * r + ULong.hashCode_impl(this.disabledIconColor);

        return r;
    }

    @Override
    public final String toString() {
        // Produces ContextMenuColors(backgroundColor=..., textColor=..., ...
        // disabledIconColor=...), with each color formatted by Color.toString.
        final StringBuilder b = new StringBuilder("ContextMenuColors(backgroundColor=");

        b.append(Color.toString(this.backgroundColor)).append(", textColor=");
        b.append(Color.toString(this.textColor)).append(", iconColor=");
        b.append(Color.toString(this.iconColor)).append(", disabledTextColor=");
        b.append(Color.toString(this.disabledTextColor)).append(", disabledIconColor=");
        b.append(Color.toString(this.disabledIconColor));

        b.append(')');

        return b.toString();
    }
}
