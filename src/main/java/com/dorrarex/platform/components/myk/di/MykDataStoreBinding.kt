/*
 * Supplies UcpOwnerIdStore as a MykDataStoreImpl configured with the
 * ComponentsMykCoreConfiguration resolved under the PhoneDataTypeToken key.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.TypeTokens
import app.core.UcpOwnerIdStore
import com.dorrarex.platform.components.myk.core.data.MykDataStoreImpl
import app.core.diContainer
import app.core.instance

internal object MykDataStoreBinding : (BindingContext) -> UcpOwnerIdStore {
    /**
     * Each call constructs a new store, and the configuration cast throws if the container yields
     * null or another type.
     */
    override operator fun invoke(bindSingleton: BindingContext): UcpOwnerIdStore =
        MykDataStoreImpl(
            configuration = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(PhoneDataTypeToken().type), ComponentsMykCoreConfiguration::class.java),
                null
            ) as ComponentsMykCoreConfiguration
        )
}
