package app.core

import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative

/** Told when the connect client's connection status changes. */
interface ConnectionStatusCallback {
    fun onConnectionStatusChanged(status: MykConnectionStatusNative, reason: MykConnectionStatusChangeReasonNative)
}
