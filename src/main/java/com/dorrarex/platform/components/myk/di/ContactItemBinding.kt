/*
 * Supplies ContactItem by building a MykSignedBindingInteractorImpl around the MarkerInterface4
 * instance held under the SignedLicenseTypeToken key.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ContactItem
import app.core.MarkerInterface4
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.signedbinding.MykSignedBindingInteractorImpl
import app.core.diContainer
import app.core.instance

internal object ContactItemBinding : (BindingContext) -> ContactItem {
    /**
     * The dependency is passed positionally, and the non-null cast throws if the container returns
     * null or another type.
     */
    override operator fun invoke(bindSingleton: BindingContext): ContactItem =
        MykSignedBindingInteractorImpl(
            bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(SignedLicenseTypeToken().type), MarkerInterface4::class.java),
                null
            ) as MarkerInterface4
        )
}
