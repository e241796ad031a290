package app.core

import com.dorrarex.platform.wrappers.instrumental.network.notifier.InstrumentalNetworkNotifierWrapper

/** Passes each network state change on to the native instrumental network notifier. */
class NetworkNotifierItem(
    private val wrapper: InstrumentalNetworkNotifierWrapper,
) : NetworkListener {
    override val callback = NetworkStateCallback { state -> wrapper.notifyNetworkState(state) }
}
