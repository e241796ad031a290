/*
 * Loads a content hash and a file size for each Agreement from a matching asset file and keeps
 * them in memory for lookup. initAgreementsInfo must finish before getAgreementInfo is called. It
 * fills the map under a mutex and reads each asset through readAgreementInfo, which parses a
 * single "hash,size" line.
 */
package com.dorrarex.petka.data.agreements

import com.dorrarex.petka.domain.agreements.Agreement
import app.core.AgreementState3
import app.core.AgreementsRepository
import app.core.ContextProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Objects

class CurrentAgreementsInfoRepositoryImpl(
    private val contextProvider: ContextProvider
) : AgreementsRepository {

    private val infoByAgreement = mutableMapOf<Agreement, AgreementState3>()
    private val mutex = Mutex()

    override suspend fun initAgreementsInfo() {
        mutex.withLock {
            for (agreement in Agreement.entries) {
                val agreementInfo = readAgreementInfo(
                    fileName = when (agreement) {
                        Agreement.EULA_NON_GDPR -> AGREEMENT_EULA_NON_GDPR_INFO
                        Agreement.PRIVACY_POLICY -> AGREEMENT_PRIVACY_POLICY_INFO
                        Agreement.INFORMATION_PROVISION -> AGREEMENT_INFORMATION_PROVISION_INFO
                    }
                )
                // readAgreementInfo returns null for a missing asset or a malformed line, so the
                // !! makes the whole initialization throw.
                infoByAgreement[agreement] = agreementInfo!!
            }
            // Renders the collected info; the resulting text is not used.
            Objects.toString(infoByAgreement)
        }
    }

    /**
     * Throws if the agreement was never stored, for example before initAgreementsInfo ran or after
     * it failed.
     */
    override fun getAgreementInfo(agreement: Agreement): AgreementState3 = infoByAgreement[agreement]!!

    /**
     * Only the first line is read, so "12345,678" gives contentHashcode 12345 and fileSize 678. A
     * missing file, an empty file, fewer than two fields or non-integer text all throw inside
     * runCatching and become null.
     */
    private fun readAgreementInfo(fileName: String): AgreementState3? = runCatching {
        contextProvider.applicationContext.assets.open(fileName).bufferedReader().use { reader ->
            val line = reader.readLine()

            val parts = line.split(",")

            AgreementState3(
                contentHashcode = parts[0].toInt(),
                fileSize = parts[1].toInt()
            )
        }
    }.getOrNull()

    companion object {
        private const val AGREEMENT_EULA_NON_GDPR_INFO = "agreement_eula_non_gdpr.info"
        private const val AGREEMENT_PRIVACY_POLICY_INFO = "agreement_privacy_policy.info"
        private const val AGREEMENT_INFORMATION_PROVISION_INFO =
            "agreement_information_provision.info"
    }
}
