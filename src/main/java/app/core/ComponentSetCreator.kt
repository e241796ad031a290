package app.core

import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel

/**
 * The full profile's view model factory (ViewProfileViewModelFactory), over the providers of [dependencies].
 */
class ComponentSetCreator(@JvmField val dependencies: ComponentProviderSet) {
    /** The full profile's view model for [pet]; each provider is asked at every call. */
    fun create(pet: CreatedPetData): ViewProfileViewModel = ViewProfileViewModel(
        pet,
        dependencies.component9Provider!!.get() as PetsInfoInteractor,
        dependencies.hex3Provider!!.get() as SoundPlayingInteractor,
        dependencies.component7Provider!!.get() as MainScreenAnalyticsInteractor,
        dependencies.single5Provider!!.get() as PermissionRequirementsFactoryContract,
        dependencies.switching26Provider!!.get() as FeatureRequirementsInteractor,
        dependencies.coroutineLauncherProvider!!.get() as UserAttentionInteractor,
        dependencies.triple12Provider!!.get() as LocalSearchAnalyticsInteractor,
        dependencies.switching24Provider!!.get() as KtagsInfoInteractor,
    )
}
