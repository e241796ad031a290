package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.Ktag

// Failures are ignored; the tag is only forgotten once its deletion succeeded.
internal suspend fun TagConnectingViewModel.tryRemoveFoundKtagIfNeedOnError(ktag: Ktag) {
    // runCatching also catches CancellationException, so cancellation is swallowed here too.
    runCatching {
        ktagsInfoInteractor.deleteKtag(ktag.id, forceRemove = false)
        connectedKtag = null
    }
}
