/*
 * Holds a license result code and a notification list, compared by value over both. hashCode and
 * toString also account for an isUnbounded flag that is fixed at false.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

/**
 * Represents the result of license refresh: its result code and the notifications it returned.
 */
class LicenseRefreshResult(
    val resultCode: LicenseResultCode,
    notifications: ArrayList<ApplicationNotification>
) {
    /**
     * Exposes the caller's ArrayList through a read-only List type without copying, so later
     * changes to that list show here.
     */
    val notifications: List<ApplicationNotification> = notifications

    override fun toString() = "LicenseRefreshResult(resultCode=$resultCode, notifications=$notifications, isUnbounded=false)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseRefreshResult) return false
        if (resultCode != other.resultCode) return false
        if (notifications != other.notifications) return false
        return true
    }

    override fun hashCode(): Int {
        // isUnbounded is always false
        val result = (resultCode.hashCode() * 31 + notifications.hashCode()) * 31
        return false.hashCode() + result
    }
}
