/*
 * Removes the given account info listener from the account info wrapper's profile listeners when
 * invoked, ignoring the cause.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AccountInfoListener

internal class ProfileInfoListenerRemover(
    private val repository: MykAccountInfoRepositoryImpl,
    private val listener: AccountInfoListener
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        repository.accountInfoWrapper.profileListeners.remove(listener)
    }
}
