package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ConnectingState
import app.core.Ktag
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.SomethingWrongError

/**
 * Moves the given tag straight into a transfer. A null tag shows SomethingWrongError; otherwise
 * the state becomes ConnectingState before connectKtag runs with immediate transfer.
 */
internal suspend fun TagConnectingViewModel.transferLatestTag(ktag: Ktag?) {
    if (ktag == null) {
        showError(SomethingWrongError.INSTANCE)
        return
    }

    mutableState.emit(ConnectingState)
    connectKtag(
        bestKtag = ktag,
        transferImmediately = true
    )
}
