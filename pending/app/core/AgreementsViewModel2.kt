package app.core

import javax.inject.Provider

/**
 * The connection interactor comes through a Provider, so it is obtained only when requested.
 */
internal class AgreementsViewModel2(
    private val analyticsInteractor: AnalyticsInteractor,
    private val agreementsInteractor: AgreementsInteractor,
    private val browserUtils: ResourceProvider,
    private val mykConnectionInteractorProvider: Provider<MykConnectionInteractor>
) : NavigationViewModel()
