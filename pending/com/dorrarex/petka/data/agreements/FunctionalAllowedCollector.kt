package com.dorrarex.petka.data.agreements

import app.core.AgreementState
import app.core.AgreementsChecker
import app.core.ValueCollector
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance

/**
 * Emits whether the collected agreement states satisfy [allowance].
 */
class FunctionalAllowedCollector(
        private val upstream: ValueCollector<Boolean>,
        private val agreementsChecker: AgreementsChecker,
        private val allowance: AgreementsAllowance
) : ValueCollector<Map<Agreement, AgreementState>> {

    /**
     * Each incoming map produces exactly one upstream emission: true when the checker finds that
     * the map meets [allowance].
     */
    override suspend fun emit(value: Map<Agreement, AgreementState>) =
        upstream.emit(agreementsChecker.meetsAllowance(value, allowance))
}
