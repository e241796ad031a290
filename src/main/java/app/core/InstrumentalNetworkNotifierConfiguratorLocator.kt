/*
 * ObjectSerializer for InstrumentalNetworkNotifierConfigurator; both constructors just call the
 * superclass constructor with no arguments.
 */
package app.core

import com.dorrarex.platform.wrappers.instrumental.network.notifier.locator.InstrumentalNetworkNotifierConfigurator

public class InstrumentalNetworkNotifierConfiguratorLocator : ObjectSerializer<InstrumentalNetworkNotifierConfigurator> {
    public constructor() : super()

    public constructor(i: Int) : super()
}
