package com.dorrarex.remote.linkedapp

import java.io.Serializable

/** Whether this app is scanning for tags, as sent to the companion app. */
data class PetkaScanState(val isScanning: Boolean) : Serializable
