/*
 * Removes an unregistered-status listener from the connection listeners when invoked, taking the
 * connect repository directly rather than through MykRepositoryImpl.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.MykConnectRepository
import app.core.UnregisteredStatusListener

internal class RemoveUnregisteredStatusListenerOnCancel(
    private val connectRepository: MykConnectRepository,
    private val listener: UnregisteredStatusListener
) :
    (Throwable?) -> Unit {
    /**
     * The cast throws for implementations other than MykConnectRepositoryImpl, and the throwable
     * is ignored.
     */
    override fun invoke(e: Throwable?) {
        (connectRepository as MykConnectRepositoryImpl).removeUcpConnectionListener(
            listener
        )
    }
}
