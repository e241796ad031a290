package app.core

import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.data.location.KtagsGeoRepositoryImpl
import com.dorrarex.petka.domain.ScanningInteractorImpl
import com.dorrarex.petka.domain.analytics.AnalyticsConfigurationInteractorImpl
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.auth.MyKAccountDeletedObserverImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootViewModel
import com.dorrarex.petka.presentation.petka_root.content.PetkaRootNavigationRegistrar
import javax.inject.Provider

/**
 * Creates the instance selected by [id] from the given providers.
 */
class ComponentFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val id: Int,
) : b13<Any> {

    /**
     * Every call builds a new instance. Any id outside 0 to 11, negatives included, builds
     * PetkaRootNavigationRegistrar. Provider order must match each constructor's parameter order,
     * and because cast is unchecked, a mismatch fails only at run time.
     */
    override fun get(): Any {
        return when (id) {
            // For ids 0, 1, 2, 5, 6, 7, 9 and 11, all five providers are resolved in order and
            // passed positionally.
            0 -> KtagsRepositoryImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            1 -> KtagsGeoRepositoryImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            2 -> JsonStorage(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            // For id 3, the first four providers are resolved in order but passed in a different
            // order. The fifth is passed as the provider itself, so it is not resolved here.
            3 -> {
                val contextProvider = firstProvider.get()
                val applicationScope = secondProvider.get()
                val appDataInteractor = thirdProvider.get()
                val myKAnalyticsInteractor = fourthProvider.get()
                AuthScreenFactory(
                    myKAnalyticsInteractor.cast(),
                    appDataInteractor.cast(),
                    contextProvider.cast(),
                    fifthProvider.cast(),
                    applicationScope.cast(),
                )
            }

            // For id 4, the second to fourth providers are resolved. The first and fifth are
            // handed over unresolved, and the first moves to fourth position.
            4 -> PetkaRootContentFactory(
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                firstProvider.cast(),
                fifthProvider.cast(),
            )

            5 -> ScanningInteractorImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            6 -> AnalyticsConfigurationInteractorImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            7 -> MainScreenAnalyticsInteractor(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            // For id 8, the second provider is passed unresolved. The others are resolved.
            8 -> MyKAccountDeletedObserverImpl(
                firstProvider.get().cast(),
                secondProvider.cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            9 -> PetsInfoInteractorImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            // For id 10, the fourth and fifth providers are passed unresolved. The first three are
            // resolved.
            10 -> WebLinkHandler(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.cast(),
                fifthProvider.cast(),
            )

            11 -> PetsQuickActionsRootViewModel(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            else -> PetkaRootNavigationRegistrar(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )
        }
    }

    /**
     * Casts a provided value to the type the receiving constructor expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.cast(): T = this as T
}
