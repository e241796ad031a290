package app.core

/**
 * View model of the settings instruction: it reads the permissions again when the user comes back,
 * and posts the reminder notification while the settings are open.
 */
class PermissionsSettingsInstructionViewModel(
    val permissionsInteractor: PermissionsInteractor,
    val notificationsInteractor: NotificationsInteractor,
) : NavigationViewModel()
