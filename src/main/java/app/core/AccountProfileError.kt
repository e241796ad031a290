/*
 * Error value carrying a MykAccountProfileInfoResult result code. Equality and hash depend only on
 * that code, and toString prints it under the shorter label Error.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykAccountProfileInfoResult

internal data class AccountProfileError(
    val resultCode: MykAccountProfileInfoResult.ResultCode,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountProfileError) return false

        if (resultCode != other.resultCode) return false

        return true
    }

    override fun hashCode(): Int {
        return resultCode.hashCode()
    }

    override fun toString(): String {
        return "Error(resultCode=$resultCode)"
    }
}
