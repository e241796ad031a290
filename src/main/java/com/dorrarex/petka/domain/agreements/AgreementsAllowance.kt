package com.dorrarex.petka.domain.agreements

/**
 * What the app may do only once the user accepted the agreements it names: the app's own
 * requests to its servers need the licence and the privacy policy, the product analytics need the
 * data-provision terms.
 */
enum class AgreementsAllowance(vararg agreements: Agreement) {
    MVP_NETWORK_REQUESTS(Agreement.EULA_NON_GDPR, Agreement.PRIVACY_POLICY),
    PRODUCT_ANALYTICS_COLLECTION(Agreement.INFORMATION_PROVISION);

    val requiredAgreements: Set<Agreement> = agreements.toSet()
}
