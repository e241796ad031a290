/*
 * Unregisters the given token request callback from the token wrapper when invoked, ignoring the
 * cause, null or not.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.TokenRequestCallback

internal class TokenRequestCallbackRemover(
    private val repository: MykDisTokenRepositoryImpl,
    private val listener: TokenRequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        repository.disTokenWrapper.removeListener(listener)
    }
}
