/*
 * Unregisters a token-request callback from the repository's portal auth wrapper when invoked, and
 * the optional throwable is ignored.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.MykTokenRequestCallback

internal class RemoveTokenListenerOnCancel(
    private val repository: MykRepositoryImpl,
    private val listener: MykTokenRequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        repository.portalAuthWrapper.removeMykDisTokenListener(listener)
    }
}
