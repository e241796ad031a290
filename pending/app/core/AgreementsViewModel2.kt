/*
 * A navigation view model that only holds its analytics, agreements and resource dependencies,
 * plus a Provider for connection interactors.
 */
package app.core

import javax.inject.Provider

internal class AgreementsViewModel2(
    val analyticsInteractor: AnalyticsInteractor,
    val agreementsInteractor: AgreementsInteractor,
    val browserUtils: ResourceProvider,
    val mykConnectionInteractorProvider: Provider<MykConnectionInteractor>
) : NavigationViewModel()
