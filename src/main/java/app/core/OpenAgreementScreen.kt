/*
 * Store event asking for the agreement screen for a given purpose. Equality, hash and toString all
 * rely on agreementPurpose alone, so two events with the same purpose are interchangeable as map
 * keys or in distinct checks.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose

public class OpenAgreementScreen(
    val agreementPurpose: AgreementPurpose
) : StoreEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAgreementScreen) return false

        if (agreementPurpose != other.agreementPurpose) return false

        return true
    }

    override fun hashCode(): Int {
        return agreementPurpose.hashCode()
    }

    override fun toString(): String {
        return "OpenAgreementScreen(agreementPurpose=$agreementPurpose)"
    }
}
