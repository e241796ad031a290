/*
 * Removes the given masked email listener from the account info wrapper's masked id listeners when
 * invoked, ignoring the cause.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.MaskedEmailListener

internal class MaskedEmailListenerRemover(
    private val repository: MykAccountInfoRepositoryImpl,
    private val listener: MaskedEmailListener
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        repository.accountInfoWrapper.maskedIdListeners.remove(listener)
    }
}
