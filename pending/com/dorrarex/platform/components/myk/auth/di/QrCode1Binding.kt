/*
 * Assembles a QrCodeComponentFactoryImpl from one deferred provider and two instances resolved up
 * front from the binding context's container. Keys are built from named ObjectSerializer
 * subclasses in this package rather than anonymous ones.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginComponentFactory2
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.QrCodeComponentFactory
import app.core.QrCodeComponentFactoryImpl
import app.core.QrCodeDialogFactory
import app.core.ObservableMarker
import app.core.TypeTokens
import app.core.container
import app.core.instance
import app.core.provider

internal object QrCode1Binding : (BindingContext) -> QrCodeComponentFactory {
    override fun invoke(bindProvider: BindingContext): QrCodeComponentFactory {
        // Keyed on ObservableMarker, but only a () -> Any? function is obtained. This binding
        // hands it on uncalled as qrCodeDialogFactoryProvider, leaving any call to it to the built
        // factory.
        val observableDialogFactoryProviderProvider: () -> Any? =
            bindProvider.container.provider(
                ClassTypeKey<ObservableMarker>(TypeTokens.toTypeToken(QrCodeObservableMarkerTypeToken().type), ObservableMarker::class.java),
            )
        val qrCodeDialogFactoryInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<QrCodeDialogFactory>(TypeTokens.toTypeToken(QrCodeDialogFactoryTypeToken().type), QrCodeDialogFactory::class.java),
                null,
            )
        val autoLoginComponentFactory2Instance: Any =
            bindProvider.container.instance(
                ClassTypeKey<AutoLoginComponentFactory2>(TypeTokens.toTypeToken(QrCodeAutoLoginComponentFactoryTypeToken().type), AutoLoginComponentFactory2::class.java),
                null,
            )
        // The provider goes in without a cast, while both instances are cast with `as`, which
        // throws ClassCastException on a type mismatch.
        return QrCodeComponentFactoryImpl(
            qrCodeDialogFactoryProvider = observableDialogFactoryProviderProvider,
            observableDialogFactory = qrCodeDialogFactoryInstance as QrCodeDialogFactory,
            autoLoginComponentFactory = autoLoginComponentFactory2Instance as AutoLoginComponentFactory2,
        )
    }
}
