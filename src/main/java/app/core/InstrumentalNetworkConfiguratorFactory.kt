/*
 * GenericBase typed to InstrumentalNetworkConfigurator; its Int constructor just delegates to the
 * no-argument one.
 */
package app.core

import com.dorrarex.platform.wrappers.instrumental.network.locator.InstrumentalNetworkConfigurator

class InstrumentalNetworkConfiguratorFactory() : GenericBase<InstrumentalNetworkConfigurator>() {
    constructor(ignored: Int) : this()
}
