package app.core

/** The start's and the screens' name for the notification center's interactor. */
typealias NotificationCenterInteractorApi = com.dorrarex.petka.domain.notification_center.NotificationCenterInteractor
