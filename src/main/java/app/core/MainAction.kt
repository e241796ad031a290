package app.core

import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.domain.models.NotificationType

/**
 * What MainActivity hands to the root component from a tapped notification; PetkaRootViewModel
 * turns it into navigation.
 */
sealed interface MainAction {
    /** A pet or tag notification. petId and kTagMacAddress may be null. */
    data class NotificationTapIntent(
        val notificationId: String,
        val kTagId: Long,
        val petId: String?,
        val notificationType: NotificationType,
        val kTagMacAddress: String?,
    ) : MainAction

    data object BatteryLowNotificationTapIntent : MainAction

    data object CallingNotificationTapIntent : MainAction

    data class AgreementsReAcceptanceNotificationTapIntent(val groupType: AgreementsGroup) : MainAction
}
