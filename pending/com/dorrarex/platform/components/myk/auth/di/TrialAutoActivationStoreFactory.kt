package com.dorrarex.platform.components.myk.auth.di

import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationInteractor
import app.core.TrialAutoActivationStore
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.DefaultTrialAutoActivationStore
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

/**
 * Builds DefaultTrialAutoActivationStore from an interactor, an executor lookup and the caller's
 * args, passed last and unchanged.
 */
internal class TrialAutoActivationStoreFactory :
    (vg2, TrialAutoActivationArgs) -> TrialAutoActivationStore {
    /**
     * The executor key pair, TrialAutoActivationArgs then TrialAutoActivationExecutor, matches
     * TrialAutoActivationExecutorFactory's signature. Reordering the keys or the constructor
     * arguments changes what is resolved.
     */
    override fun invoke(
        bindFactory: vg2,
        args: TrialAutoActivationArgs
    ): TrialAutoActivationStore =
        DefaultTrialAutoActivationStore(
            bindFactory.g().h(
                bk3(
                    sn9.e(TrialAutoActivationInteractorTypeToken(0).a) as x44<TrialAutoActivationInteractor>,
                    TrialAutoActivationInteractor::class.java
                ),
                null
            ),
            bindFactory.c(
                bk3(
                    sn9.e(TrialAutoActivationArgsTypeToken(0).a) as x44<TrialAutoActivationArgs>,
                    TrialAutoActivationArgs::class.java
                ),
                bk3(
                    sn9.e(TrialAutoActivationExecutorTypeToken(0).a) as x44<TrialAutoActivationExecutor>,
                    TrialAutoActivationExecutor::class.java
                ),
                null
            ),
            args
        )
}
