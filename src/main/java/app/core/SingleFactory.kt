package app.core

import com.dorrarex.petka.domain.analytics.shared.services.ServicesTurningOnAnalyticsInteractorImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The component's factory of the classes built from one provider; [caseIndex] selects the class.
 * Every get() builds a new object (the component wraps it in DoubleCheck where it is shared).
 */
class SingleFactory(
    private val firstProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any = when (caseIndex) {
        0 -> com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker(firstProvider.get() as AnalyticsApi)
        // The pet form's analytics: the graph gives it AnalyticsApi only, while its Impl in the build
        // (PetCreateOrEditFormAnalyticsInteractorImpl) also takes the general analytics, whose two
        // error reports it calls keep no state: it gets its own over the same AnalyticsApi.
        1 -> (firstProvider.get() as AnalyticsApi).let { analyticsApi ->
            com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditFormAnalyticsInteractorImpl(
                analyticsApi,
                com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractorImpl(analyticsApi),
            )
        }
        2 -> ServicesTurningOnAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
        3 -> ServicesCheckerInteractorImpl(firstProvider.get() as ServicesAvailabilityChecker)
        4 -> OwnerContactInfoInteractorImpl(firstProvider.get() as OwnerContactInfoRepository)
        5 -> PermissionRequirementsFactory(firstProvider.get() as PermissionsInteractor)
        6 -> BrowserHolder(firstProvider.get() as WebLinkHandler)
        7 -> FrwStepsViewModel(firstProvider.get() as PermissionsInteractor)
        8 -> WelcomeScreenModule(firstProvider.get() as WelcomeScreenFactory)
        else -> HncScreenModule(firstProvider.get() as ScreenFactory3)
    }
}
