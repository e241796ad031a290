package com.dorrarex.platform.components.common.di.core

import app.core.DiBuilder
import org.kodein.di.DI

abstract class DiConnectionModule {

    val isEnabled = false
    /**
     * Named after the concrete subclass. buildModule runs only when the module is imported, not at
     * construction.
     */
    val module = DI.Module(this::class.java.name) { buildModule() }

    abstract fun DI.Builder.buildModule()

    companion object {
        // A null dependency is skipped, so optional modules can be passed directly.
        fun DI.Builder.applyModule(dependency: DiConnectionModule?) {
            dependency?.let {
                (this as DiBuilder).importOnce(it.module, allowOverride = it.isEnabled)
            }
        }

        /** Imports [dependency]'s bindings into [builder]; a module shared by several others is imported once. */
        @JvmName("applyModuleTo")
        fun applyModule(builder: DI.Builder, dependency: DiConnectionModule?) = builder.applyModule(dependency)

        fun import(builder: DI.Builder, dependency: DiConnectionModule?) = builder.applyModule(dependency)

        fun importModule(builder: DI.Builder, dependency: DiConnectionModule?) = builder.applyModule(dependency)

        fun connect(builder: DI.Builder, dependency: DiConnectionModule?) = builder.applyModule(dependency)
    }
}
