package app.core

/** The notification center's navigation hosts: it has none (its screen shows no child screens). */
internal object NotificationCenterScreenNavigation : (ScreenRegistrationScope) -> Unit {
    override fun invoke(it: ScreenRegistrationScope) {
    }
}
