package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import app.core.QrCodeReducer
import app.core.QrCodeScanState
import app.core.QrConnectIntent
import app.core.QrConnectIntentHandler
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/** The QR sign-in screen's store: the camera's scan state; its labels say what a scanned code was. */
interface QrCodeStore : Store<QrConnectIntent, QrCodeScanState, QrCodeStore.Label> {

    /**
     * Only the three state names exist here; no transitions are defined.
     */
    enum class ScanState {
        Idle,
        Scanning,
        Stopped
    }

    /** What the store publishes: the screen's start, a sign-in code's data, or a code that is not one. */
    interface Label
}

/** The store over [executorFactory]'s executor, scanning from the start. */
internal class QrCodeStoreImpl(storeFactory: StoreFactory, cameraMocked: Boolean, executorFactory: () -> QrConnectIntentHandler) : QrCodeStore,
    Store<QrConnectIntent, QrCodeScanState, QrCodeStore.Label> by storeFactory.create(
        name = QrCodeStore::class.simpleName,
        initialState = QrCodeScanState(QrCodeStore.ScanState.Scanning, cameraMocked),
        executorFactory = executorFactory,
        reducer = QrCodeReducer,
    )
