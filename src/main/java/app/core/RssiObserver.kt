package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The smoothed signal strength of the tag with this MAC address while it is scanned for.
 */
interface RssiObserver {
    fun observeRssi(mac: String): Flow<RssiSample>
}
