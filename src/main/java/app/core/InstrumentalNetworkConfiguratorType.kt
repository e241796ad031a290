package app.core

import com.dorrarex.platform.wrappers.instrumental.network.locator.InstrumentalNetworkConfigurator

/** Type token: only its generic superclass is read, to build the InstrumentalNetworkConfigurator key. The Int argument is unused. */
class InstrumentalNetworkConfiguratorType() : GenericBase<InstrumentalNetworkConfigurator>() {
    constructor(i: Int) : this()
}
