package com.dorrarex.platform.components.common.di.core

import app.core.AppComponent2
import app.core.AppComponentApi
import app.core.DiBuilder
import app.core.DiContainer
import app.core.JavaClassTypeToken
import app.core.MainDiBuilderImpl
import app.core.ScreenDefaults

internal class ConfigurableComponentApplication(
    connectionModulesProvider: () -> Collection<DiConnectionModule>,
) : AppComponent2 {
    /**
     * The container is built once, at construction, so connectionModulesProvider is called exactly
     * once and detailed resolution errors are enabled.
     */
    override val di: DiContainer = org.kodein.di.b.a({
        (this as MainDiBuilderImpl).detailedErrors = true
        // Modules are imported in the provider's order. isEnabled is always false, so no module
        // may override an existing binding.
        connectionModulesProvider().forEach {
            (this as DiBuilder).import(it.module, allowOverride = it.isEnabled)
        }
    }, false)

    override val scope: AppComponentApi
        get() = ScreenDefaults

    /**
     * The lookup key is built from the raw Java class only.
     */
    override fun getInstance(clazz: Class<*>): Any? {
        return org.kodein.di.a.h(di).instance(JavaClassTypeToken(clazz), null)
    }
    override fun close() { /** default implementation. Nothing to close */ }
}
