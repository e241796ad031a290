/*
 * Result carrying an integer error code. Equality, hash and text all derive from that code alone.
 */
package app.core;

public final class GeneralError implements PortalResult {
    public final int code;

    public GeneralError(int code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GeneralError) && this.code == ((GeneralError) obj).code;
    }

    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    public String toString() {
        return "GeneralError(code=" + this.code + ")";
    }
}
