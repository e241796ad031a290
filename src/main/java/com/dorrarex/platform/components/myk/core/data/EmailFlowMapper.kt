/*
 * Turns each Preferences snapshot into an EmailValue for the downstream collector, using an empty
 * string when no e-mail key is stored.
 */
package com.dorrarex.platform.components.myk.core.data

import androidx.datastore.preferences.core.Preferences
import app.core.EmailValue
import kotlinx.coroutines.flow.FlowCollector

internal class EmailFlowMapper(
    private val downstream: FlowCollector<EmailValue>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val emailValue = value[MykDataStoreImpl.emailKey] ?: ""
        downstream.emit(EmailValue(emailValue))
    }
}
