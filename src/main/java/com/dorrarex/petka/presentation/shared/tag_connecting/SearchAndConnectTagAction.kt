/*
 * Finds the strongest nearby tag and registers it through the repository using its address and
 * payload. On success it stores the tag as connectedKtag and connects without immediate transfer.
 * A search timeout shows NotFoundError, and each failing creation result maps to its own error.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.KtagBeepFailedResult
import app.core.KtagCancelledResult
import app.core.KtagNotFoundResult
import app.core.KtagUnknownResult
import app.core.KtagCreateSuccess as SuccessResult
import app.core.extractPayload
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.AlienTagError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.InvalidHashError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NoInternetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NotFoundError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.SomethingWrongError
import kotlinx.coroutines.TimeoutCancellationException

internal suspend fun TagConnectingViewModel.searchAndConnectTag() {
    // 1. Find Ktag with highest RSSI
    val bestKtag = try {
        searchBestKtag()
    } catch (e: TimeoutCancellationException) {
        return showError(NotFoundError.INSTANCE)
    }

    // 2. Create Ktag
    val scanResult = bestKtag.scanResult
    val address = scanResult.device.address
    val payload = scanResult.extractPayload()
    // A missing payload skips createKtag and ends as AlienTagError, the same as a tag the
    // repository did not find.
    val result = if (payload == null) {
        KtagNotFoundResult
    } else {
        ((ktagsInfoInteractor as KtagsInfoInteractorImpl).ktagsRepository as KtagsRepositoryImpl)
            .createKtag(address, payload)
    }

    when (result) {
        is SuccessResult -> {
            // 3. Initiate BLE connection to ktag
            connectedKtag = result.ktag
            connectKtag(result.ktag, transferImmediately = false)
        }
        KtagUnknownResult -> showError(InvalidHashError.INSTANCE)
        KtagNotFoundResult -> showError(AlienTagError.INSTANCE)
        KtagBeepFailedResult -> {
            showError(NoInternetError.INSTANCE)
        }
        KtagCancelledResult -> {
            showError(SomethingWrongError.INSTANCE)
        }
    }
}
