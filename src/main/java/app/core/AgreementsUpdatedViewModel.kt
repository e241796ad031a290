package app.core

/**
 * View model of the screen that asks to accept the changed agreements again: the EULA opens in the
 * app, the privacy policy in the browser; accepting saves the agreements and opens the main screen.
 */
class AgreementsUpdatedViewModel(
    val webLinkHandler: ResourceProvider,
    val agreementsInteractor: AgreementsInteractor,
    val stateHolder: AgreementsAnalyticsInteractor,
) : NavigationViewModel()
