package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import app.core.FeatureRequirementsInteractor
import app.core.KtagsProximityObserver
import app.core.LocalSearchAnalytics
import app.core.LostModeTurningOnParams
import app.core.LostModeTurningOnViewModelFactory
import app.core.LostModeTurningOnViewModelFactoryImpl
import app.core.MainScreenAnalytics
import app.core.Marker
import app.core.OwnerContactInfoInteractor
import app.core.PermissionRequirementsFactoryContract
import app.core.PetsInfoInteractor
import app.core.UserAttentionInteractor

internal class LostModeTurningOnViewModelProvider(
	private val viewModelFactory: LostModeTurningOnViewModelFactory,
	private val params: LostModeTurningOnParams,
) : () -> LostModeTurningOnViewModel {

	/**
	 * Dependencies are fetched from the providers on each invoke, not kept in this class.
	 */
	override fun invoke(): LostModeTurningOnViewModel {
		val factory = viewModelFactory
		// petId comes from the screen params; every other dependency comes from the factory's
		// providers.
		val petId = params.petId
		// The cast throws ClassCastException for any other LostModeTurningOnViewModelFactory
		// implementation.
		val providers = (factory as LostModeTurningOnViewModelFactoryImpl).providers
		val petsInfoInteractor: PetsInfoInteractor = providers.petsInfoInteractorProvider.get()
		val ktagsProximityObserver: KtagsProximityObserver = providers.ktagsProximityObserverProvider.get()
		val marker: Marker = providers.markerProvider.get()
		val permissionRequirementsFactory: PermissionRequirementsFactoryContract =
			providers.permissionRequirementsFactoryProvider.get()
		val featureRequirementsInteractor: FeatureRequirementsInteractor =
			providers.featureRequirementsInteractorProvider.get()
		val userAttentionInteractor: UserAttentionInteractor = providers.userAttentionInteractorProvider.get()
		val localSearchAnalytics: LocalSearchAnalytics = providers.localSearchAnalyticsProvider.get()
		val mainScreenAnalytics: MainScreenAnalytics = providers.mainScreenAnalyticsProvider.get()
		val ownerContactInfoInteractor: OwnerContactInfoInteractor =
			providers.ownerContactInfoInteractorProvider.get()
		// The arguments are positional, so their order must match the constructor's parameter
		// order.
		return LostModeTurningOnViewModel(
			petId,
			petsInfoInteractor,
			ktagsProximityObserver,
			marker,
			permissionRequirementsFactory,
			featureRequirementsInteractor,
			userAttentionInteractor,
			localSearchAnalytics,
			mainScreenAnalytics,
			ownerContactInfoInteractor,
		)
	}
}
