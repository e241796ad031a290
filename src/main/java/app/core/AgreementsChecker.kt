/*
 * Decides whether an agreement is changed by comparing the version stored as accepted in
 * preferences with the one the repository reports, and checks a map of accepted agreements against
 * the ones an allowance requires.
 */
package app.core

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance

class AgreementsChecker(
    val prefs: AppPreferences2,
    val currentAgreementsInfoRepository: AgreementsRepository
) : AgreementsPolicy {
    override fun isAgreementChanged(agreement: Agreement): Boolean {
        val localVersion = prefs.getAcceptedAgreementsMap()[agreement]
        val remoteVersion = currentAgreementsInfoRepository.getAgreementInfo(agreement)

        val agreementChanged = !isSameAgreementInfo(localVersion, remoteVersion)
        return agreementChanged
    }

    companion object {

        fun isSameAgreementInfo(
            localVersion: AgreementState3?,
            remoteVersion: AgreementState3?
        ): Boolean {
            // A null local version is never treated as the same, so an agreement that was never
            // accepted counts as changed even when the repository also returns null.
            return localVersion != null && localVersion == remoteVersion
        }

        fun meetsAllowance(
            acceptedAgreements: Map<Agreement, AgreementState3>,
            agreementsAllowance: AgreementsAllowance
        ): Boolean {
            // An empty list of required agreements returns true.
            for (requiredAgreement in agreementsAllowance.requiredAgreements) {
                // A missing accepted entry means not agreed; any accepted version of the agreement
                // meets the allowance (a changed one is asked to be accepted again).
                val hasAgreed = acceptedAgreements[requiredAgreement] != null

                if (!hasAgreed) return false
            }

            return true
        }
    }
}
