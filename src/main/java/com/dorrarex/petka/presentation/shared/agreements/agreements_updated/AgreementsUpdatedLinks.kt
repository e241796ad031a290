/*
 * Names the two links that AgreementsUpdatedComponentScreenRender1 turns into actions.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

enum class AgreementsUpdatedLinks {
    EULA,
    PRIVACY_POLICY,
}
