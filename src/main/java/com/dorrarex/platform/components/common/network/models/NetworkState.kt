/*
 * Models connectivity as disconnected, connected over mobile data, or Wi-Fi.
 */
package com.dorrarex.platform.components.common.network.models

enum class NetworkState {
    Disconnected,
    ConnectedMobile,
    ConnectedWIFI;

    companion object {

    }
}
