/*
 * Runs the flow that binds a tag to the given pet: it scans for a candidate tag, asks the pets
 * interactor to connect the chosen tag, then beeps the connected tag and marks the flow complete.
 * Each failure goes through showError, which sets an error state, reports it to analytics and
 * navigates to the error screen. UI observers read the read-only state, which moves from IdleState
 * to ConnectingState and then to CompletedState or an ErrorWrapper. beepAndComplete reads
 * connectedKtag and shows a generic error when it is null.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.CompletedState
import app.core.ConnectingState
import kotlinx.coroutines.CoroutineScope
import app.core.CreatedPetData
import app.core.ErrorWrapper
import app.core.IdleState
import app.core.Ktag
import app.core.KtagConnectedToLostPet
import app.core.KtagConnectionLost
import app.core.KtagConnectionResult
import app.core.KtagConnectionTimeout
import app.core.KtagDisconnected
import app.core.KtagInteractor
import app.core.KtagIsAlreadyConnected
import app.core.KtagNoInternet
import app.core.KtagsInfoInteractor
import app.core.NavigationViewModel
import app.core.PetUpdateSuccess
import app.core.PetsInfoInteractor
import app.core.ResourceProvider
import app.core.ScanningInteractor
import app.core.TagConnectingStatus
import app.core.ScanResultCandidate
import app.core.TagConnectingErrorComponentScreenParams
import app.core.TagConnectingErrorType
import app.core.beepWithRetry
import com.dorrarex.petka.domain.ScanningInteractorImpl
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.CantBeepError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.ConnectedToALostPet
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.ConnectedToAnotherPetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NoInternetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.SomethingWrongError
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Analytics records that the screen was shown once, when the view model is constructed.
 */
class TagConnectingViewModel(
    internal val applicationScope: CoroutineScope,
    internal val scanningInteractor: ScanningInteractor,
    internal val ktagsInfoInteractor: KtagsInfoInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val ktagInteractor: KtagInteractor,
    internal val analyticsInteractor: KtagConnectingAnalyticsTracker,
    internal val browserUtils: ResourceProvider,
    private val pet: CreatedPetData
) : NavigationViewModel() {

    internal val mutableState = MutableStateFlow<TagConnectingStatus>(IdleState)
    val state = mutableState.asStateFlow()

    var connectedKtag: Ktag? = null

    init {
        analyticsInteractor.trackShown()
    }

    suspend fun connectKtag(bestKtag: Ktag, transferImmediately: Boolean) {
        Objects.toString(bestKtag)

        val result = petsInfoInteractor.connectKtagToPet(
            pet = pet,
            ktag = bestKtag,
            overwrite = transferImmediately,
        )
        Objects.toString(result)

        // Any result other than PetUpdateSuccess is mapped to an error, and a success goes on to
        // the beep step.
        if (result !is PetUpdateSuccess) {
            processTagConnectionError(result, bestKtag.id)
        } else {
            beepAndComplete()
        }
    }

    suspend fun searchBestKtag(): ScanResultCandidate {
        val scanning = scanningInteractor as ScanningInteractorImpl
        // The scan request key stays registered until the search finishes
        try {
            // The cast above throws before this key is added if a different ScanningInteractor
            // implementation is injected, so the finally block never runs with the key missing.
            scanning.activeRequestKeys.value = scanning.activeRequestKeys.value + "TagConnecting"
            mutableState.value = ConnectingState

            var bestKtagCandidate: ScanResultCandidate? = null
            // Collecting overwrites the candidate on every emission, so after 15 seconds the last
            // candidate emitted is kept, not the first.
            withTimeoutOrNull(15 * 1000L) {
                scanningInteractor.ktagCandidates.collect { candidate ->
                    bestKtagCandidate = candidate
                }
            }

            bestKtagCandidate?.let { candidate ->
                candidate.scanResult.device.address
                candidate.scanResult.rssi
            }
            // If nothing was emitted in the first window, this waits up to another 15 seconds;
            // when that also runs out, withTimeout throws TimeoutCancellationException to the
            // caller.
            return bestKtagCandidate ?: withTimeout(15 * 1000L) {
                scanningInteractor.awaitKtagCandidate()
            }
        } finally {
            // Runs on success, timeout and cancellation alike, so the scan request is withdrawn
            // however the search ends.
            scanning.activeRequestKeys.value = scanning.activeRequestKeys.value - "TagConnecting"
        }
    }

    suspend fun beepAndComplete() {
        val ktag = connectedKtag
        if (ktag == null) {
            showError(SomethingWrongError.INSTANCE)
            return
        }

        // Only one beep attempt is made and no per-attempt callback is needed; a false result ends
        // the flow with the can't-beep error.
        val beepSucceeded = ktagInteractor
            .beepWithRetry(
                ktag.mac, ktag.key, ktag.suffix,
                attempts = 1,
            ) { }

        if (!beepSucceeded) {
            showError(CantBeepError.INSTANCE)
            return
        }
        // The state is set before success is tracked, so observers see completion even if tracking
        // fails.
        mutableState.value = CompletedState.INSTANCE
        analyticsInteractor.trackSuccess()
    }

    internal fun showError(errorType: TagConnectingErrorType) {
        mutableState.value = ErrorWrapper(errorType)
        analyticsInteractor.reportError(errorType)
        errorType.toString()
        // The error state and analytics report are set before navigation, so the error screen
        // opens with the state already updated.
        sendNavigation(TagConnectingErrorComponentScreenParams(errorType = errorType), null)
    }

    private suspend fun processTagConnectionError(result: KtagConnectionResult, ktagId: Long) {
        if (result is PetUpdateSuccess) return

        // Timeout, disconnect and lost connection share the generic error, while no-internet and
        // already-connected results each get their own error type.
        when (result) {
            KtagConnectionTimeout,
            KtagDisconnected,
            KtagConnectionLost -> {
                showError(SomethingWrongError.INSTANCE)
            }

            KtagNoInternet -> {
                showError(NoInternetError.INSTANCE)
            }

            KtagIsAlreadyConnected.INSTANCE -> {
                showError(ConnectedToAnotherPetError.INSTANCE)
            }

            is KtagConnectedToLostPet -> {
                // The lost-pet error needs the owning pet's name; if no pet is found for this tag
                // id, the generic error is shown instead.
                val lostPet = petsInfoInteractor.getPetWithKtagId(ktagId)
                if (lostPet != null) {
                    showError(ConnectedToALostPet(lostPet.name))
                } else {
                    showError(SomethingWrongError.INSTANCE)
                }
            }

            else -> Unit
        }
    }
}
