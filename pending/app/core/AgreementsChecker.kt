package app.core

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance

class AgreementsChecker(
    private val prefs: AppPreferences,
    private val currentAgreementsInfoRepository: AgreementsRepository
) : AgreementsPolicy {
    /**
     * Also true when nothing was accepted locally, even if the repository returns null.
     */
    fun isAgreementChanged(agreement: Agreement): Boolean {
        val localVersion = prefs.acceptedAgreementsMap[agreement]
        val remoteVersion = currentAgreementsInfoRepository.getAgreementInfo(agreement)

        val agreementChanged = !isSameAgreementInfo(localVersion, remoteVersion)
        return agreementChanged
    }

    companion object {

        fun isSameAgreementInfo(
            localVersion: AgreementState?,
            remoteVersion: AgreementState?
        ): Boolean {
            // A null local state never matches, so two nulls count as different.
            return localVersion != null && localVersion == remoteVersion
        }

        fun meetsAllowance(
            acceptedAgreements: Map<Agreement, AgreementState>,
            agreementsAllowance: AgreementsAllowance
        ): Boolean {
            for (requiredAgreement in agreementsAllowance.requiredAgreements) {
                // A missing accepted entry means not agreed, and a higher accepted version passes,
                // e.g. accepted 3 meets required 2.
                val hasAgreed =
                    acceptedAgreements[requiredAgreement.agreement]
                        ?.version
                        ?.let { it >= requiredAgreement.version }
                        ?: false

                if (!hasAgreed) return false
            }

            // An empty list of required agreements always passes.
            return true
        }
    }
}
