/*
 * When invoked with true, starts every service in the owner's service set; false does nothing.
 */
package com.dorrarex.petka.domain.initialization

import app.core.ServiceSetHolder

internal class BaseListenersActivator(
    private val owner: AppInitializationInteractor,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        if (enabled) {
            for (starter in (owner.servicesStarterProvider.get() as ServiceSetHolder).services) {
                // compareAndSet lets only one caller flip started, so repeated true values never
                // start a service twice.
                if (starter.started.compareAndSet(false, true)) {
                    starter.start()
                }
            }
        }
    }
}
