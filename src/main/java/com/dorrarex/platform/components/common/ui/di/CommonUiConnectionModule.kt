/*
 * Registers an MVIKotlin StoreFactory with the Kodein container when the module is built, so code
 * resolving StoreFactory from that container receives one shared DefaultStoreFactory instance.
 */
package com.dorrarex.platform.components.common.ui.di

import app.core.ClassTypeKey
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope as DefaultScope
import app.core.DiBuilder
import com.arkivanov.mvikotlin.core.store.StoreFactory
import app.core.TypeCapture
import app.core.TypeTokens
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import org.kodein.di.bindings.Singleton
import app.core.bind
import org.kodein.type.JVMTypeToken

/**
 * Common Ui DI module.
 */
class CommonUiConnectionModule : DiConnectionModule() {
    public override fun DI.Builder.buildModule() {
        // Binds StoreFactory as a singleton created by DefaultStoreFactory
        val builder = this as DiBuilder
        // The cast above requires the receiver to be a DiBuilder, or it throws ClassCastException.
        // The key pairs a generic type token, captured through an anonymous TypeCapture subclass,
        // with the raw StoreFactory class.
        builder.bind(
            null,
            null,
            Singleton(
                DefaultScope(),
                builder.contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<StoreFactory>() {}.type) as JVMTypeToken<StoreFactory>,
                    StoreFactory::class.java,
                ),
                null,
                true,
            ) {
                // Runs lazily on first resolution; later lookups reuse the same instance.
                DefaultStoreFactory()
            },
        )
    }
}
