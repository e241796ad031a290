package app.core

import javax.inject.Provider

/**
 * View model of the first-run wizard's welcome screen: continuing accepts the agreements and goes
 * on to sign-in or to the permission steps; the links open the EULA in the app or the privacy
 * policy in the browser.
 */
class AgreementsViewModel2(
    val analyticsInteractor: FrwAnalyticsInteractor,
    val agreementsInteractor: AgreementsInteractor,
    val browserUtils: ResourceProvider,
    val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
) : NavigationViewModel()
