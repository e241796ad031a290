/*
 * Value type wrapping a single result code, equal to another error only when both hold the
 * identical code object.
 */
package app.core;

import com.dorrarex.platform.components.myk.core.domain.models.MykAccountExistenceResult$ResultCode;

public final class AccountExistenceError {
    public final MykAccountExistenceResult$ResultCode resultCode;

    public AccountExistenceError(MykAccountExistenceResult$ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AccountExistenceError) {
            MykAccountExistenceResult$ResultCode a = ((AccountExistenceError) other).resultCode;
            // Compared with ==, so two null codes count as equal, yet hashCode then throws
            // NullPointerException.
            if (this.resultCode == a) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return resultCode.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For a code whose toString is X, the text is Error(resultCode=X).
        sb.append("Error(resultCode=");
        sb.append(resultCode);
        sb.append(")");
        return sb.toString();
    }
}
