package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

internal class QrCodeStore {

    /**
     * Only the three state names exist here; no transitions are defined.
     */
    enum class ScanState {
        Idle,
        Scanning,
        Stopped
    }
}
