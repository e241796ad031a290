/*
 * Wires the region-choice store: an AuthStore and a MykChooseRegionExecutor are resolved from the
 * container and passed into a new MykChooseRegionStoreImpl on every invoke.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthStore
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykChooseRegionStore
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionStoreImpl
import app.core.container
import app.core.instance

internal object Region2Binding : (BindingContext) -> MykChooseRegionStore {
    override fun invoke(bindProvider: BindingContext): MykChooseRegionStore {
        // The AuthStore key comes from RegionAuthStoreTypeToken, a separate class from the one the
        // QR bindings use for the same AuthStore type.
        val authStoreInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<AuthStore>(TypeTokens.toTypeToken(RegionAuthStoreTypeToken().type), AuthStore::class.java),
                null,
            )
        val mykChooseRegionExecutorInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<MykChooseRegionExecutor>(TypeTokens.toTypeToken(RegionUiTypeToken().type), MykChooseRegionExecutor::class.java),
                null,
            )
        // Both lookups have already run by this point, and each cast throws ClassCastException on
        // a type mismatch.
        return MykChooseRegionStoreImpl(
            authStore = authStoreInstance as AuthStore,
            chooseRegionExecutor = mykChooseRegionExecutorInstance as MykChooseRegionExecutor,
        )
    }
}
