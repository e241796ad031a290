/*
 * Immutable wrapper around one int raw resource id. Two wrappers are equal exactly when their ids
 * match, hash as Integer.hashCode of the id, and print as, for example, RawRes(resId=42).
 */
package app.core;

public final class RawRes implements ResourceReference {
    public final int resId;

    public RawRes(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return (other instanceof RawRes) && this.resId == ((RawRes) other).resId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public String toString() {
        int id = this.resId;
        StringBuilder sb = new StringBuilder("RawRes(resId=");
        sb.append(id);
        sb.append(")");
        return sb.toString();
    }
}
