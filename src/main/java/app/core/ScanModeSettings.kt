package app.core

import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanMode
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerSettings

/**
 * Nordic scanner settings with this scan mode and the defaults otherwise.
 */
fun ScanModeSettings(mode: BleScanMode): BleScannerSettings = BleScannerSettings(scanMode = mode)
