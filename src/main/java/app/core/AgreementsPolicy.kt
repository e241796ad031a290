package app.core

import com.dorrarex.petka.domain.agreements.Agreement

/** Compares the agreements the user accepted with the current ones (AgreementsChecker). */
interface AgreementsPolicy {
    fun isAgreementChanged(agreement: Agreement): Boolean
}
