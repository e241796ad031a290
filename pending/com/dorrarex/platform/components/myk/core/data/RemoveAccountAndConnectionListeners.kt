/*
 * Detaches an account-creation listener and a connection-status callback from the connect
 * repository, where the connection callback sits in a shared mutable holder.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AccountCreationListener
import app.core.ConnectionStatusCallback
import kotlin.jvm.internal.Ref

internal class RemoveAccountAndConnectionListeners(
    private val repository: MykRepositoryImpl,
    private val accountStateListener: AccountCreationListener,
    private val connectionListener: Ref.ObjectRef<ConnectionStatusCallback>
) :
    (Throwable?) -> Unit {
    /**
     * The cause is ignored, and element is read now, so whichever callback the holder contains at
     * invoke time is the one removed.
     */
    override fun invoke(e: Throwable?) {
        (repository.connectRepository as MykConnectRepositoryImpl).removeAccountListener(
            accountStateListener
        )
        (repository.connectRepository as MykConnectRepositoryImpl).removeUcpConnectionListener(
            connectionListener.element
        )
    }
}
