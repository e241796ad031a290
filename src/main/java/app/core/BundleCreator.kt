package app.core

import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The tag connecting screen's view model factory, over the providers of [dependencies].
 */
class BundleCreator(@JvmField val dependencies: ProviderBundle) {
    /** The view model that connects a tag to [pet]. */
    fun create(pet: CreatedPetData): TagConnectingViewModel = with(dependencies) {
        TagConnectingViewModel(
            dependency23Provider!!.get() as CoroutineScope,
            component5Provider!!.get() as ScanningInteractor,
            switching24Provider!!.get() as KtagsInfoInteractor,
            component9Provider!!.get() as PetsInfoInteractor,
            switching14Provider!!.get() as KtagInteractor,
            single0Provider!!.get() as KtagConnectingAnalyticsTracker,
            component10Provider!!.get() as ResourceProvider,
            pet,
        )
    }
}
