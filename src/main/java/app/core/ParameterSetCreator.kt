/*
 * Builds a LostModeTurningOnViewModel for a pet id from nine providers held in a mutable
 * ParameterSet. Each create() call takes fresh objects from every provider and casts them to the
 * constructor's types.
 */
package app.core

import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnViewModel

/**
 * The lost-mode-on screen's view model factory (LostModeTurningOnViewModelFactory), over the providers of [dependencies].
 */
internal class ParameterSetCreator(@JvmField val dependencies: ParameterSet) : LostModeTurningOnViewModelFactory {
    /**
     * Every provider must be set before create() is called: an unset one fails at !! with
     * NullPointerException, and one of the wrong type fails its cast with ClassCastException. The
     * argument order follows the constructor, not the field names.
     */
    override fun create(petId: String): LostModeTurningOnViewModel = LostModeTurningOnViewModel(
        petId,
        dependencies.component9Provider!!.get() as PetsInfoInteractor,
        dependencies.switching24Provider!!.get() as KtagsInfoInteractor,
        dependencies.quad13Provider!!.get() as KtagsProximityObserver,
        dependencies.single5Provider!!.get() as PermissionRequirementsFactoryContract,
        dependencies.switching26Provider!!.get() as FeatureRequirementsInteractor,
        dependencies.coroutineLauncherProvider!!.get() as UserAttentionInteractor,
        dependencies.triple12Provider!!.get() as LocalSearchAnalytics,
        dependencies.component7Provider!!.get() as MainScreenAnalyticsInteractor,
        dependencies.single4Provider!!.get() as OwnerContactInfoInteractor,
    )
}
