/*
 * Lists the agreements whose accepted versions are stored and compared individually.
 */
package com.dorrarex.petka.domain.agreements

enum class Agreement {
    EULA_NON_GDPR,
    PRIVACY_POLICY,
    INFORMATION_PROVISION
}
