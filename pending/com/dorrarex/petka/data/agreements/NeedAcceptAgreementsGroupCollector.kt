/*
 * Emits, for each map of agreement states, true when any agreement of the group differs from the
 * repository's current info for it.
 */
package com.dorrarex.petka.data.agreements

import app.core.AgreementState
import app.core.AgreementsChecker
import kotlinx.coroutines.flow.FlowCollector
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup

/**
 * Emits whether any agreement of [agreementsGroup] still has to be accepted.
 */
class NeedAcceptAgreementsGroupCollector(
        private val upstream: FlowCollector<Boolean>,
        private val agreementsGroup: AgreementsGroup,
        private val agreementsChecker: AgreementsChecker
) : FlowCollector<Map<Agreement, AgreementState>> {

    override suspend fun emit(value: Map<Agreement, AgreementState>) {
        // any stops at the first differing agreement and skips the later lookups, and an empty
        // group yields false; the cast throws unless the repository is a
        // CurrentAgreementsInfoRepositoryImpl.
        val needAccept = agreementsGroup.includedAgreements.any { agreement ->
            !agreementsChecker.isSameAgreementInfo(
                value[agreement],
                (agreementsChecker.agreementsRepository as CurrentAgreementsInfoRepositoryImpl)
                    .getAgreementInfo(agreement)
            )
        }
        upstream.emit(needAccept)
    }
}
