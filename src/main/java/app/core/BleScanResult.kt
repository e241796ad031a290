package app.core

/** One tag heard in a batch of the background scan: its address and the signal strength. */
data class BleScanResult(val address: String, val rssi: Int)
