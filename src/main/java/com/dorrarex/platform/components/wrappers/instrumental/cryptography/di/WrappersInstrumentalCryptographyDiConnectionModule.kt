package com.dorrarex.platform.components.wrappers.instrumental.cryptography.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper
import org.kodein.di.DI
import org.kodein.di.bindSingletonOf

class WrappersInstrumentalCryptographyDiConnectionModule(
    private val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule
) : DiConnectionModule() {
    override fun DI.Builder.buildModule() {
        // Core bindings are applied to this container before the wrapper is bound.
        applyModule(wrappersCoreDiConnectionModule)
        // Constructor parameters are resolved from the container; one instance is reused.
        bindSingletonOf(::InstrumentalCryptographyWrapper)
    }
}
