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
        0 -> throw NotInBuildYet("com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker")
        1 -> throw NotInBuildYet("com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics")
        2 -> ServicesTurningOnAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
        3 -> ServicesCheckerInteractorImpl(firstProvider.get() as ServicesAvailabilityChecker)
        4 -> OwnerContactInfoInteractorImpl(firstProvider.get() as OwnerContactInfoRepository)
        5 -> throw NotInBuildYet("app.core.PermissionRequirementsFactory")
        6 -> throw NotInBuildYet("the legal screen's view model (ResourceProvider)")
        7 -> throw NotInBuildYet("the first-run steps' permissions view model (PermissionsInteractor)")
        8 -> throw NotInBuildYet("app.core.WelcomeScreenModule")
        else -> throw NotInBuildYet("app.core.HncScreenModule")
    }
}
