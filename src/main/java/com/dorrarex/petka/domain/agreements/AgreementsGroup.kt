/*
 * Groups agreements that are accepted together, turning each constant's vararg list into a set of
 * included agreements.
 */
package com.dorrarex.petka.domain.agreements

enum class AgreementsGroup(vararg agreements: Agreement) {
    REQUIRED_AGREEMENTS(Agreement.EULA_NON_GDPR, Agreement.PRIVACY_POLICY),
    INFORMATION_PROVISION(Agreement.INFORMATION_PROVISION);

    val includedAgreements: Set<Agreement> = agreements.toSet()
}
