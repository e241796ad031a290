/*
 * Unregisters the given dis token listener from the token wrapper when invoked, ignoring the
 * cause, null or not.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.DisTokenListener

internal class CurrentDisTokenListenerRemover(
    private val repository: MykDisTokenRepositoryImpl,
    private val listener: DisTokenListener
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        repository.disTokenWrapper.removeListener(listener)
    }
}
