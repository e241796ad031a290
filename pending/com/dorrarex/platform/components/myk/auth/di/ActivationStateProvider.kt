/*
 * Supplies the DI container with an ActivationStateInteractor that wraps an ActivationStateSource
 * looked up from the same DirectDI.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStateInteractor
import app.core.ActivationStateInteractorImpl
import app.core.ActivationStateSource
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

/**
 * Each invoke repeats the source lookup and builds a new ActivationStateInteractorImpl, so this
 * class keeps nothing between calls; the unchecked cast holds only while
 * ActivationStateSourceTypeToken's type argument is ActivationStateSource.
 */
internal class ActivationStateProvider :
    (DirectDI) -> ActivationStateInteractor {
    /**
     * ActivationStateSource is fetched through `Instance` with one key. The interface is always backed by
     * ActivationStateInteractorImpl.
     */
    override fun invoke(
        bindProvider: DirectDI
    ): ActivationStateInteractor =
        ActivationStateInteractorImpl(
            bindProvider.directDI.Instance(
                ClassTypeKey(
                    typeToken(ActivationStateSourceTypeToken(0).superType) as JVMTypeToken<ActivationStateSource>,
                    ActivationStateSource::class.java
                )
            )
        )
}
