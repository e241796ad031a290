package app.core

import com.dorrarex.petka.domain.models.NotificationType

/**
 * The app's system notifications.
 */
interface NotificationsInteractor {
    fun cancelNotification(notificationKey: Long, notificationType: NotificationType, notificationTag: String?)

    fun showNotification(titleId: Int, bodyId: Int)

    /** Shows a pet's notification; answers whether it is on screen. */
    suspend fun showPetNotification(
        title: String?,
        notificationId: String,
        ktagId: Long,
        notificationType: NotificationType,
        userPetId: String?,
        kTagMacAddress: String?,
    ): Boolean

    /** Each new state of the permissions and services (PermissionsInteractorImpl hands it over); the permission
     *  notifications that follow it (pending/.../domain/handlePermissionNotifications.kt, another revision) wait. */
    fun onPermissionsStateChanged(state: AggregatedPermissionsState) = Unit
}
