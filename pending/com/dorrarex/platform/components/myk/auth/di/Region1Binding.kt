/*
 * Builds an AuthErrorDialogFactory, returned under the CustomizationMarker type, from a deferred
 * MykChooseRegionStore provider and an AuthErrorDialogComponentFactory instance fetched from the
 * binding context's container.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthErrorDialogComponentFactory
import app.core.AuthErrorDialogFactory
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CustomizationMarker
import app.core.MykChooseRegionStore
import app.core.TypeTokens
import app.core.container
import app.core.instance
import app.core.provider

internal object Region1Binding : (BindingContext) -> CustomizationMarker {
    override fun invoke(bindProvider: BindingContext): CustomizationMarker {
        // Keyed on MykChooseRegionStore. The resulting () -> Any? is handed over uncalled as
        // authErrorDialogComponentFactoryProvider, leaving any call to it to the dialog factory.
        val authErrorDialogComponentFactoryProviderProvider: () -> Any? =
            bindProvider.container.provider(
                ClassTypeKey<MykChooseRegionStore>(TypeTokens.toTypeToken(RegionStoreTypeToken().type), MykChooseRegionStore::class.java),
            )
        val authErrorDialogComponentFactoryInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<AuthErrorDialogComponentFactory>(TypeTokens.toTypeToken(RegionErrorDialogComponentFactoryTypeToken().type), AuthErrorDialogComponentFactory::class.java),
                null,
            )
        // Only the instance is cast, and a mismatch there throws ClassCastException. The provider
        // is passed as it is.
        return AuthErrorDialogFactory(
            authErrorDialogComponentFactoryProvider = authErrorDialogComponentFactoryProviderProvider,
            authErrorDialogComponentFactory = authErrorDialogComponentFactoryInstance as AuthErrorDialogComponentFactory,
        )
    }
}
