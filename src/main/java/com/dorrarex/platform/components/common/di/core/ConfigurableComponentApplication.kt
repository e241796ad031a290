/*
 * Builds an AppComponent2 whose DI container imports every module returned by the provider, and
 * resolves instances by erased class.
 */
package com.dorrarex.platform.components.common.di.core

import app.core.AppComponent2
import app.core.DiBuilder
import org.kodein.di.DI
import org.kodein.di.DIContext
import org.kodein.di.direct
import org.kodein.type.erased

internal class ConfigurableComponentApplication(
    connectionModulesProvider: () -> Collection<DiConnectionModule>,
) : AppComponent2 {
    override val di: DI = DI {
        fullDescriptionOnError = true
        // The provider is called once, while the container is built; each module's isEnabled is
        // passed as allowOverride for its import.
        connectionModulesProvider().forEach {
            (this as DiBuilder).import(it.module, allowOverride = it.isEnabled)
        }
    }

    override val diContext: DIContext<*>
        get() = super.diContext

    /**
     * Looks up an untagged binding for the raw class.
     */
    override fun getInstance(clazz: Class<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return di.direct.Instance(erased(clazz as Class<Any>), null)
    }
    override fun reset() { /** default implementation. Nothing to close */ }
}
