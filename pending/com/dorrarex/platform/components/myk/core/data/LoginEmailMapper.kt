/*
 * Fills in a missing e-mail on its way downstream. An empty value is replaced by the connect
 * wrapper's login, which is also saved to the store, while a non-empty value passes through
 * untouched.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.EmailValue
import kotlinx.coroutines.flow.FlowCollector

// Falls back to the MyK login when no e-mail is stored yet and persists it.
internal class LoginEmailMapper(
    private val downstream: FlowCollector<EmailValue>,
    private val repository: AccountInfoRepositoryImpl,
) : FlowCollector<EmailValue> {

    override suspend fun emit(value: EmailValue) {
        val actualEmail = if (value.email.isEmpty()) {
            // Requires the repository's connect repository to be a MykConnectRepositoryImpl, or
            // the cast throws ClassCastException.
            val connectWrapper = (repository.mykConnectRepository as MykConnectRepositoryImpl).native
            val loginNative = synchronized(connectWrapper) {
                connectWrapper.loginNative
            }
            // When the login is also null, the empty e-mail is emitted and nothing is saved;
            // otherwise the save completes before downstream emit runs.
            loginNative?.also { repository.store.saveEmail(it) } ?: value.email
        } else {
            value.email
        }
        downstream.emit(EmailValue(actualEmail))
    }
}
