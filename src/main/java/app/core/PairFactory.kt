/*
 * One Dagger factory class serves many bindings: each instance holds two providers and a case
 * index, and get() builds that case's class, casting what each provider gives to the constructor's
 * parameter types. Every get() call builds a new object from fresh provider calls. A provider of
 * the wrong type for its case throws ClassCastException only when get() runs, not when the factory
 * is made.
 */
package app.core

import com.dorrarex.petka.presentation.shared.steps.StepsNavigationRegistrar
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneViewModel
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The component's factory of the classes built from two providers: view models, and the
 * navigation registrars of two screen factories. [caseIndex] selects the class.
 */
class PairFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    /**
     * The cases are not in numeric order (1 comes after 5), but the when matches by value, so
     * order does not matter; any index other than 0 to 13 falls to the last branch.
     */
    override fun get(): Any = when (caseIndex) {
        // Cases 0, 2 and 3 take the same pair of types: feature requirements first, general
        // analytics second.
        0 -> NoBluetoothServiceDialogViewModel(
            firstProvider.get() as FeatureRequirementsInteractor,
            secondProvider.get() as GeneralAnalyticsInteractor,
        )
        2 -> SystemBluetoothServiceDialogViewModel(
            firstProvider.get() as FeatureRequirementsInteractor,
            secondProvider.get() as GeneralAnalyticsInteractor,
        )
        3 -> FeatureRequirementsViewModel(
            firstProvider.get() as FeatureRequirementsInteractor,
            secondProvider.get() as GeneralAnalyticsInteractor,
        )
        // From here on the provider types differ from case to case, so each index must be paired
        // with providers of exactly these types, in this order.
        4 -> SystemLocationServiceDialogViewModel(
            firstProvider.get() as FeatureRequirementsInteractor,
            secondProvider.get() as PermissionsInteractor,
        )
        5 -> NecessarySettingsViewModel(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as FeatureRequirementsInteractor,
        )
        // Case 1 needs location info first and permissions second.
        1 -> LocationAccuracyDialogViewModel(
            firstProvider.get() as LocationInfoInteractor,
            secondProvider.get() as PermissionsInteractor,
        )
        // Case 6's second provider must give a CoroutineScope.
        6 -> com.dorrarex.petka.presentation.main_screen.host.MainHostViewModel(
            firstProvider.get() as AppDataInteractor,
            secondProvider.get() as kotlinx.coroutines.CoroutineScope,
        )
        7 -> MainScreenPermissionsAndServicesHostViewModel(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as FeatureRequirementsInteractor,
        )
        8 -> AgreementsViewModel(
            firstProvider.get() as AgreementsInteractor,
            secondProvider.get() as AgreementsAnalyticsInteractor,
        )
        // The tag connection's factory (KtagConnectionScreenFactoryImpl) is taken from its provider when its screen
        // is opened, so the shared screens register while that factory waits in pending/.
        9 -> com.dorrarex.petka.presentation.shared.navigation_registrar.SharedComponentsNavigationRegistrar(
            ScreenFactory3 { c, p, i -> (firstProvider.get() as ScreenFactory3).createScreen(c, p, i) },
            secondProvider.get() as OwnerContactInfoCreationFactory,
        )
        // Cases 10 and 13 build registrars from two screen factories rather than view models.
        10 -> PermissionsScreenRegistrar(
            firstProvider.get() as PermissionsInfoScreenFactory,
            secondProvider.get() as PermissionsSettingsScreenFactory,
        )
        // Case 11 pairs permissions with the system notifications interactor.
        11 -> PermissionsSettingsInstructionViewModel(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as NotificationsInteractor,
        )
        12 -> ServicesTurningOnViewModel(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as ServicesTurningOnAnalyticsInteractor,
        )
        13 -> StepsNavigationRegistrar(
            firstProvider.get() as PermissionsAppWontWorkFactory,
            secondProvider.get() as PermissionsDoneComponentScreenFactory,
        )
        // The tag-connected screen's view model takes the owner's contacts first, its analytics second.
        else -> TagConnectingDoneViewModel(
            secondProvider.get() as OwnerContactInfoInteractorImpl,
            firstProvider.get() as KtagConnectingTracker,
        )
    }
}
