/*
 * Emits, for each map of agreement states, whether the single configured agreement differs from
 * the repository's current info for it.
 */
package com.dorrarex.petka.data.agreements

import app.core.AgreementState
import app.core.AgreementsChecker
import kotlinx.coroutines.flow.FlowCollector
import com.dorrarex.petka.domain.agreements.Agreement

/**
 * Emits whether [agreement] still has to be accepted.
 */
class NeedAcceptAgreementCollector(
    private val upstream: FlowCollector<Boolean>,
    private val agreementsChecker: AgreementsChecker,
    private val agreement: Agreement
) : FlowCollector<Map<Agreement, AgreementState>> {

    override suspend fun emit(value: Map<Agreement, AgreementState>) {
        // The checker's repository must be a CurrentAgreementsInfoRepositoryImpl or the cast
        // throws ClassCastException; value[agreement] is null when the map lacks the agreement.
        val needAccept = !agreementsChecker.isSameAgreementInfo(
            value[agreement],
            (agreementsChecker.agreementsRepository as CurrentAgreementsInfoRepositoryImpl)
                .getAgreementInfo(agreement)
        )
        upstream.emit(needAccept)
    }
}
