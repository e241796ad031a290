/*
 * Tells whether a native result code is one of six connection-level failures: host or proxy
 * resolution, connecting, request failure, closed connection, timeout.
 */
package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

fun ResultNative.isNetworkError(): Boolean {
    // The negated chain of inequalities is true only when the code equals one of the six, so
    // Timeout gives true and any other code gives false.
    return !(this != ResultNative.CouldntResolveHost &&
            this != ResultNative.CouldntConnect &&
            this != ResultNative.RequestFailure &&
            this != ResultNative.ConnectionClosed &&
            this != ResultNative.CouldntResolveProxy &&
            this != ResultNative.Timeout)
}
