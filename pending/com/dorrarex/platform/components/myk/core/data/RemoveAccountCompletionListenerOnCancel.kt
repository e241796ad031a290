/*
 * Removes one connect callback from the connect wrapper's account-completion listeners when
 * invoked, ignoring the optional throwable.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.MykConnectCallback

internal class RemoveAccountCompletionListenerOnCancel(
    private val repository: MykRepositoryImpl,
    private val listener: MykConnectCallback
) :
    (Throwable?) -> Unit {
    /**
     * This requires connectRepository to be a MykConnectRepositoryImpl, or the cast throws
     * ClassCastException.
     */
    override fun invoke(e: Throwable?) {
        (repository.connectRepository as MykConnectRepositoryImpl)
            .connectWrapper
            .accountCompletionListeners
            .remove(
                listener
            )
    }
}
