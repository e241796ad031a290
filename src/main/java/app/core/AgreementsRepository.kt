package app.core

import com.dorrarex.petka.domain.agreements.Agreement

/** The current agreements' info (the versions the app ships), read once at the start. */
interface AgreementsRepository {
    suspend fun initAgreementsInfo()

    /** The current version of [agreement]; throws before initAgreementsInfo has read it. */
    fun getAgreementInfo(agreement: Agreement): AgreementState3
}
