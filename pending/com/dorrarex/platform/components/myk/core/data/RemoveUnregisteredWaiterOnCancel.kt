/*
 * Removes an unregistered waiter from the connect repository's connection listeners when invoked,
 * and the throwable is ignored.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.UnregisteredWaiter

internal class RemoveUnregisteredWaiterOnCancel(
    private val repository: MykRepositoryImpl,
    private val unregisteredWaiter: UnregisteredWaiter
) : (Throwable?) -> Unit {
    /**
     * The cast requires a MykConnectRepositoryImpl, or it throws.
     */
    override fun invoke(e: Throwable?) {
        (repository.connectRepository as MykConnectRepositoryImpl).removeUcpConnectionListener(
            unregisteredWaiter
        )
    }
}
