/*
 * Removes the given account existence listener from the connect wrapper's completion listeners
 * when invoked, ignoring the cause, null or not.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AccountExistenceListener

internal class AccountExistenceListenerRemover(
    private val repository: MykConnectRepositoryImpl,
    private val listener: AccountExistenceListener
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        repository.connectWrapper.accountCompletionListeners.remove(listener)
    }
}
