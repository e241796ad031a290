/*
 * Bundles BLE scan options, of which only scanMode is required. The defaults are: no report delay,
 * stored bonded devices included, all-matches callbacks, maximum advertisement matches, aggressive
 * matching, non-legacy scanning and no PHY. @JvmOverloads gives Java callers a constructor for
 * each prefix of the parameters.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.scanner.BleNumOfMatches
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanMode
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerCallbackType
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerMatchMode
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerPhy

data class BleScannerSettings @JvmOverloads constructor(
    val scanMode: BleScanMode,
    val reportDelay: Long = 0,
    val includeStoredBondedDevices: Boolean = true,
    val callbackType: BleScannerCallbackType = BleScannerCallbackType.CALLBACK_TYPE_ALL_MATCHES,
    val numOfMatches: BleNumOfMatches? = BleNumOfMatches.MATCH_NUM_MAX_ADVERTISEMENT,
    val matchMode: BleScannerMatchMode? = BleScannerMatchMode.MATCH_MODE_AGGRESSIVE,
    val legacy: Boolean = false,
    val phy: BleScannerPhy? = null
)
