/*
 * Reacts to the region screen's intents and to the LoadRegions action dispatched by the
 * bootstrapper, either by loading regions in a coroutine, storing the chosen region, or emitting
 * effects that close the screen or show an error dialog. loadRegions is shared by the LoadRegions
 * action and the TryAgain dialog choice, so a retry repeats the same request and mapping. A
 * successful load replaces state with RegionsLoaded built by the mapper, while a failed one emits
 * ShowError2 after a wait. A chosen region is written into the wizard state holder before
 * CloseScreen is emitted.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.AnalyticsProvider2
import app.core.BaseCoroutineExecutor
import app.core.CloseClicked
import app.core.CloseScreen
import app.core.ErrorDialogActionClicked
import app.core.LoadRegions
import app.core.Logger2
import app.core.MykAuthErrorDialogTypeUnknown
import app.core.MykChooseRegionAction
import app.core.MykChooseRegionIntent
import app.core.MykRegionInteractor
import app.core.MykWizardStateHolder
import app.core.MykWizardStateHolderImpl
import app.core.NoConnectionRegionsError
import app.core.RegionResolver
import app.core.RegionSelected
import app.core.RegionsLoaded
import app.core.RegionsRequestFailed
import app.core.RegionsRequestResult
import app.core.RegionsRequestSucceeded
import app.core.RegionsUiTags
import app.core.ShowError2
import app.core.UnknownRegionsError
import kotlinx.coroutines.launch
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import kotlinx.coroutines.delay

/**
 * Executor for the MykChooseRegionStore
 *
 * @property mykWizardStateHolder - The state holder.
 * @property mykRegionInteractor - Interactor for managing regions.
 * @property mapper - Mapper for the loaded regions.
 * @property mykWizardAnalyticsInteractor - Interactor for analytics related to the wizard.
 */
class MykChooseRegionExecutor(
    private val mykWizardStateHolder: MykWizardStateHolder,
    private val mykRegionInteractor: MykRegionInteractor,
    private val mapper: RegionResolver,
    private val mykWizardAnalyticsInteractor: AnalyticsProvider2
): BaseCoroutineExecutor<MykChooseRegionIntent, MykChooseRegionAction, RegionsLoaded, Any>(){

    /**
     * Only TryAgain starts work in coroutineScope; the other handled intents emit their effect or
     * write state at once, and unlisted intents are ignored.
     */
    override fun executeIntent(intent: MykChooseRegionIntent) {
        Logger2.log(RegionsUiTags, "executeIntent() intent = $intent")
        when (intent) {
            CloseClicked -> {
                emitEffect(CloseScreen)
            }
            is RegionSelected -> {
                (mykWizardStateHolder as MykWizardStateHolderImpl).selectedRegion.value = intent.region
                // This runs only after the write above, which needs the holder to be a
                // MykWizardStateHolderImpl, or else the cast throws before CloseScreen.
                emitEffect(CloseScreen)
            }
            is ErrorDialogActionClicked -> {
                // Dialog actions other than Close and TryAgain do nothing.
                when (intent.action) {
                    ErrorDialogAction.Close -> {
                        emitEffect(CloseScreen)
                    }
                    ErrorDialogAction.TryAgain -> {
                        // Each TryAgain launches a separate load, so repeated taps before an
                        // earlier load ends run loads side by side.
                        coroutineScope.launch { loadRegions() }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Only LoadRegions is handled; any other action is ignored.
     */
    override fun executeAction(action: MykChooseRegionAction) {
        Logger2.log(RegionsUiTags, "executeAction() action = $action")
        when (action) {
            LoadRegions -> {
                coroutineScope.launch { loadRegions() }
            }
            else -> Unit
        }
    }

    private suspend fun loadRegions() {
        Logger2.log(RegionsUiTags, "loadRegions()")
        // Only the success value of the result is read; inside it, RegionsRequestResult tells
        // whether regions came back.
        mykRegionInteractor.requestAvailableRegions().onSuccess { regionsRequest: RegionsRequestResult ->
            when (regionsRequest) {
                is RegionsRequestSucceeded -> updateState(RegionsLoaded(mapper.buildRegionItems(regionsRequest.regions)))
                is RegionsRequestFailed -> {
                    // A failure returned at time t reaches the dialog at t + 500 ms, and only this
                    // coroutine is suspended.
                    delay(500L)
                    // An unknown error passes its message and false into the dialog type, no
                    // connection maps to NoConnection, and any other error type shows no dialog.
                    when (val authError = regionsRequest.error) {
                        is UnknownRegionsError -> emitEffect(ShowError2(MykAuthErrorDialogTypeUnknown(authError.message, false)))
                        NoConnectionRegionsError -> emitEffect(ShowError2(NoConnection))
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }
}
