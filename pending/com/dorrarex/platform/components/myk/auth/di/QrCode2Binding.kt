/*
 * Produces the ObservableMarker binding by resolving an AuthStore, a QrConnectIntentHandler and a
 * MykWizardConfiguration from the container and wrapping them in a new QrCodeStoreWrapper on each
 * call. The return type is only ObservableMarker, so callers reach the wrapper solely through that
 * interface.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthStore
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykWizardConfiguration
import app.core.ObservableMarker
import app.core.QrConnectIntentHandler
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStoreWrapper
import app.core.container
import app.core.instance

internal object QrCode2Binding : (BindingContext) -> ObservableMarker {
    override fun invoke(bindProvider: BindingContext): ObservableMarker {
        // All three lookups finish before construction, in the order written. Each passes null as
        // its second argument and builds its key from a token class in this package.
        val authStoreInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<AuthStore>(TypeTokens.toTypeToken(QrCodeAuthStoreTypeToken().type), AuthStore::class.java),
                null,
            )
        val qrConnectIntentHandlerInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<QrConnectIntentHandler>(TypeTokens.toTypeToken(QrCodeIntentHandlerTypeToken().type), QrConnectIntentHandler::class.java),
                null,
            )
        val mykWizardConfigurationInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<MykWizardConfiguration>(TypeTokens.toTypeToken(QrCodeWizardConfigurationTypeToken().type), MykWizardConfiguration::class.java),
                null,
            )
        return QrCodeStoreWrapper(
            authStore = authStoreInstance as AuthStore,
            qrConnectIntentHandler = qrConnectIntentHandlerInstance as QrConnectIntentHandler,
            wizardConfiguration = mykWizardConfigurationInstance as MykWizardConfiguration,
        )
    }
}
