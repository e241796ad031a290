/*
 * Turns each map of agreement states into one Boolean downstream: the map and the fixed allowance
 * go to the checker's meetsAllowance, and its answer is emitted.
 */
package com.dorrarex.petka.data.agreements

import app.core.AgreementState
import app.core.AgreementsChecker
import kotlinx.coroutines.flow.FlowCollector
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance

/**
 * Emits whether the collected agreement states satisfy [allowance].
 */
class FunctionalAllowedCollector(
        private val upstream: FlowCollector<Boolean>,
        private val agreementsChecker: AgreementsChecker,
        private val allowance: AgreementsAllowance
) : FlowCollector<Map<Agreement, AgreementState>> {

    /**
     * Nothing is filtered or deduplicated, so every incoming map causes exactly one emission.
     */
    override suspend fun emit(value: Map<Agreement, AgreementState>) =
        upstream.emit(agreementsChecker.meetsAllowance(value, allowance))
}
