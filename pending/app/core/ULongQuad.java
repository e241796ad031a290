/*
 * An immutable holder for four unsigned 64-bit values. Equality compares them in order through
 * ULong.equals_impl0, and the hash nests them through Utils.hashCombineULong, starting from the
 * first value's hash times 31 and ending by adding the fourth value's hash.
 */
package app.core;

import kotlin.ULong;

public final class ULongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ULongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ULongQuad)) {
            return false;
        }
        ULongQuad other = (ULongQuad) obj;
        int token = ColorValue.classToken;
        // The checks run from first to fourth and stop at the first value that differs.
        if (!ULong.equals_impl0(this.first, other.first)) {
            return false;
        }
        if (!ULong.equals_impl0(this.second, other.second)) {
            return false;
        }
        if (!ULong.equals_impl0(this.third, other.third)) {
            return false;
        }
        if (!ULong.equals_impl0(this.fourth, other.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int token = ColorValue.classToken;
        // The second and then the third value are combined into the running hash, and the fourth
        // value's hash is added last.
        return ULong.hashCode_impl(this.fourth) + Utils.hashCombineULong(this.third, Utils.hashCombineULong(this.second, ULong.hashCode_impl(this.first) * 31, 31), 31);
    }

}
