/*
 * Creates a QrConnectIntentHandler from a single Tagged2 instance fetched from the container under
 * the key built from QrCodeFactoryTypeToken.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.QrConnectIntentHandler
import app.core.Tagged2
import app.core.TypeTokens
import app.core.container
import app.core.instance

internal object QrCode3Binding : (BindingContext) -> QrConnectIntentHandler {
    override fun invoke(bindProvider: BindingContext): QrConnectIntentHandler {
        val factoryFuncInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<Tagged2>(TypeTokens.toTypeToken(QrCodeFactoryTypeToken().type), Tagged2::class.java),
                null,
            )
        // The cast throws ClassCastException if the container held a non-Tagged2 object under that
        // key.
        return QrConnectIntentHandler(
            factoryFunc = factoryFuncInstance as Tagged2,
        )
    }
}
