/*
 * Opens the nearby search for a pet's tag once the owner's Bluetooth requirements are met. It
 * first looks up the tag. It then asks the scenario factory for a requirement to show the user.
 * Last, it passes the same scenario to the requirements interactor, whose block builds the search
 * screen, records the analytics tap and sends navigation.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsInteractorImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import app.core.BluetoothScenario
import kotlinx.coroutines.CoroutineScope
import app.core.FeatureRequirementsScenarioFactoryImpl
import app.core.FindNearbyMode
import app.core.LocalSearchScreen
import app.core.PetWithSoundData
import app.core.UserAttentionInteractorImpl

internal class BaseViewProfileViewModelOnOpenSearch(
    private val viewModel: BaseViewProfileViewModel,
    private val pet: PetWithSoundData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If no tag is found for the pet's tag id, nothing is shown, tracked or navigated.
        val ktag = (viewModel.ktagsInfoInteractor as KtagsInfoInteractorImpl).fetchKtag(pet.petData.kTagId) ?: return
        val scenario = BluetoothRequirementsScenario.HncForOwner

        (viewModel.featureRequirementsScenarioFactory as FeatureRequirementsScenarioFactoryImpl).createRequirement(
            BluetoothScenario(scenario)
        )?.let { requirement ->
            (viewModel.userAttentionInteractor as UserAttentionInteractorImpl).show(requirement)
        }

        (viewModel.featureRequirementsInteractor as FeatureRequirementsInteractorImpl).execute(BluetoothScenario(scenario)) {
            // The same params feed both the screen key and the analytics event, so both describe
            // one search.
            val params = FindNearbyMode(ktag)
            val keyScreen = LocalSearchScreen(pet.petData.name, params)

            (viewModel.localSearchAnalyticsInteractor as LocalSearchAnalyticsInteractorImpl).trackFindNearbyTap(params)
            viewModel.sendNavigation(keyScreen, null)
        }
    }
}
