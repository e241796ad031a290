package app.core

import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import javax.inject.Provider

/**
 * The mini profile's view model factory (MiniProfileViewModelFactory), over the providers of [dependencies].
 */
class WideSetCreator(@JvmField val dependencies: WideProviderSet) {
    /** The mini profile's view model for [pet]; each provider is asked at every call. */
    @Suppress("UNCHECKED_CAST")
    fun create(pet: CreatedPetData): MiniProfileViewModel = MiniProfileViewModel(
        pet,
        dependencies.hex3Provider!!.get() as SoundPlayingInteractor,
        dependencies.aggregate1Provider as Provider<LocationInfoInteractor>,
        dependencies.component7Provider!!.get() as MainScreenAnalyticsInteractor,
        dependencies.appModule!!.get() as android.content.Context,
        dependencies.component10Provider!!.get() as ResourceProvider,
        dependencies.single0Provider as Provider<KtagConnectingAnalyticsTracker>,
        dependencies.switching24Provider!!.get() as KtagsInfoInteractor,
        dependencies.component9Provider!!.get() as PetsInfoInteractor,
        dependencies.single5Provider!!.get() as PermissionRequirementsFactoryContract,
        dependencies.switching26Provider!!.get() as FeatureRequirementsInteractor,
        dependencies.coroutineLauncherProvider!!.get() as UserAttentionInteractor,
        dependencies.triple12Provider!!.get() as LocalSearchAnalyticsInteractor,
    )
}

/** The mini profile screen's name for its view model factory. */
typealias MiniProfileViewModelFactory = WideSetCreator
