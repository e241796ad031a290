package com.dorrarex.platform.components.common.di.core

import app.core.DiBuilder
import app.core.DiModuleBuilder
import app.core.Module

internal abstract class DiConnectionModule {

    val isEnabled = false
    /**
     * Named after the concrete subclass. configure runs only when the module is imported, not at
     * construction.
     */
    val module = Module(this::class.java.name, { configure(this) }, 4)

    abstract fun configure(builder: DiModuleBuilder)

    companion object {
        // A null dependency is skipped, so optional modules can be passed directly.
        fun DiModuleBuilder.applyModule(dependency: DiConnectionModule?) {
            dependency?.let {
                (this as DiBuilder).import(it.module, allowOverride = it.isEnabled)
            }
        }
    }
}
