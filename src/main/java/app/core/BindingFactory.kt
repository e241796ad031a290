/*
 * Each get() call constructs a new object, with the constructor chosen by caseIndex. The cases
 * handle firstProvider in two ways: some resolve it at once and cast the value, others cast the
 * provider itself and pass it on unresolved. Any index other than 0 through 28, negative ones
 * included, falls to the else branch and builds GeneralAnalyticsInteractorImpl.
 */
package app.core

import com.dorrarex.petka.domain.analytics.agreements.AgreementsAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.ktag_calling.KtagsCallingAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractorImpl
import dagger.internal.Factory
import javax.inject.Provider
import ru.drabeno.core.navigation.repository.NavigationRegistry

/**
 * The component's factory of the classes built from one provider or one other factory: the
 * analytics interactors over AnalyticsApi, the screen factories over their view models' providers,
 * and the navigation of the registered screens. [caseIndex] selects the class; a provider that a
 * screen factory keeps is handed over unresolved.
 */
class BindingFactory(
    private val firstProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (caseIndex) {
        0 -> TagOwnerContactsComponentFactory(firstProvider.get() as android.content.Context)
        1 -> {
            // Every registrar of the set registers its screens in one registry.
            val registry = NavigationRegistry(firstProvider.get() as Set<NavigationRegistrar>)
            // The serializer comes from the same registry instance, which is built anew on each
            // get(), so the queue and its serializer share one registry.
            NavigationEventQueue(registry, registry.serializer)
        }
        // Casts to Provider<X> are unchecked because of erasure, so nothing is resolved here, and
        // a mismatched type fails only when the screen factory later calls get().
        2 -> AboutScreenFactory(firstProvider as Provider<LostPetsState>)
        3 -> LegalScreenFactory(firstProvider as Provider<BrowserHolder>)
        4 -> AgreementsUpdatedScreenFactory(firstProvider as Provider<AgreementsUpdatedViewModel>)
        5 -> ProvisionUpdatedComponentScreenFactory(firstProvider as Provider<ProvisionUpdatedViewModel>)
        // Unlike the neighbouring screen cases, this one resolves a ViewModelFactory2 immediately
        // instead of keeping the provider.
        6 -> LostModeTurningOffScreenFactory(firstProvider.get() as ViewModelFactory2)
        @Suppress("UNCHECKED_CAST")
        7 -> NotificationCenterComponentScreenFactory(firstProvider as Provider<com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterViewModel>)
        // Case 19 takes the same PetFormFactory, so which screen is built depends only on the
        // index.
        8 -> PetCreationScreenFactory(firstProvider.get() as PetFormFactory)
        9 -> ServicesDialogScreenFactory(firstProvider as Provider<LocationAccuracyDialogViewModel>)
        10 -> ServicesDialogScreenFactory3(firstProvider as Provider<NoBluetoothServiceDialogViewModel>)
        11 -> ServicesDialogScreenFactory2(firstProvider as Provider<SystemBluetoothServiceDialogViewModel>)
        12 -> ServicesDialogFactory(firstProvider as Provider<FeatureRequirementsViewModel>)
        13 -> ScreenFactory(firstProvider as Provider<SystemLocationServiceDialogViewModel>)
        14 -> MissingSettingsScreenFactory(firstProvider as Provider<NecessarySettingsViewModel>)
        // Cases 15 and 16 resolve the same factory type and differ only in the class built.
        15 -> EditContactInfoScreenFactory(firstProvider.get() as OwnerContactInfoCreateOrEditViewModelFactory)
        16 -> OwnerContactInfoCreationFactory(firstProvider.get() as OwnerContactInfoCreateOrEditViewModelFactory)
        @Suppress("UNCHECKED_CAST")
        17 -> OwnerProfileScreenFactory(firstProvider as Provider<OwnerProfileViewModel>)
        18 -> ViewContactInfoScreenFactory(firstProvider as Provider<OwnerPetsViewModel>)
        19 -> EditProfileScreenFactory(firstProvider.get() as PetFormFactory)
        20 -> MiniProfileScreenFactory(firstProvider.get() as WideSetCreator)
        21 -> ProfileScreenFactory(firstProvider.get() as SelectedPetInteractor)
        22 -> ViewProfileScreenFactory(firstProvider.get() as ComponentSetCreator)
        23 -> PetAlreadyFoundScreenFactory(firstProvider.get() as AnalyticsInteractor)
        24 -> PermissionsSettingsScreenFactory(firstProvider as Provider<PermissionsSettingsInstructionViewModel>)
        // Cases 25 to 28 and the else branch each build an analytics interactor from a freshly
        // resolved AnalyticsApi.
        25 -> AgreementsAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
        26 -> KtagsCallingAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
        27 -> com.dorrarex.petka.domain.analytics.myk.MyKAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
        28 -> PublicProfileAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
        else -> GeneralAnalyticsInteractorImpl(firstProvider.get() as AnalyticsApi)
    }
}
