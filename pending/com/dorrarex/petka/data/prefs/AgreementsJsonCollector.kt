/*
 * Parses each JSON string from a flow into an agreement-to-state map and passes it downstream.
 */
package com.dorrarex.petka.data.prefs

import app.core.AgreementState
import app.core.AppPreferences
import kotlinx.coroutines.flow.FlowCollector
import com.dorrarex.petka.domain.agreements.Agreement

class AgreementsJsonCollector(
    private val collector: FlowCollector<Map<Agreement, AgreementState>>,
    private val preferences: AppPreferences
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A new token object is created for each emitted string.
        collector.emit(preferences.gson.fromJson(value, AcceptedAgreementsMapFlowToken().type))
    }
}
