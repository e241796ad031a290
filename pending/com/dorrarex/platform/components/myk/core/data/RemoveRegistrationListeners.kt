/*
 * Unhooks an account-creation listener and a connection-status callback from the connect
 * repository, where the callback is kept in a shared mutable holder and read only when invoked.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AccountCreationListener
import app.core.ConnectionStatusCallback
import kotlin.jvm.internal.Ref

internal class RemoveRegistrationListeners(
    private val repository: MykRepositoryImpl,
    private val accountStateListener: AccountCreationListener,
    private val connectionListener: Ref.ObjectRef<ConnectionStatusCallback>
) :
    (Throwable?) -> Unit {
    /**
     * Both removals cast to MykConnectRepositoryImpl, which throws for any other implementation,
     * and the throwable argument is unused.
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
