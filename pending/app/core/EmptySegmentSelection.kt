/*
 * Carries one selected notification segment as a PaymentSdkWebViewEvents value; two instances are
 * equal, and hash alike, exactly when their segments are equal.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationSegments

class EmptySegmentSelection(
    override val selectedSegment: NotificationSegments
) : PaymentSdkWebViewEvents {
    override fun equals(other: Any?): Boolean {
        when{
            this === other -> return true
            other !is EmptySegmentSelection -> return false
            else -> return selectedSegment == other.selectedSegment
        }
    }

    override fun hashCode(): Int = selectedSegment.hashCode()
    /**
     * Prints as Empty(...), not under the class name.
     */
    override fun toString(): String = "Empty(selectedSegment=$selectedSegment)"
}
