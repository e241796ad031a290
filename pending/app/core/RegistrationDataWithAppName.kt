/*
 * Pairs registration data with a product under value semantics: two pairs are equal only when both
 * parts are equal, the hash combines the two hashes with multiplier 31, and toString prints both.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.KlProduct

class RegistrationDataWithAppName(val registrationData: RegistrationData2, val product: KlProduct) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationDataWithAppName) return false

        if (registrationData != other.registrationData) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = registrationData.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegistrationDataWithAppName(registrationData=$registrationData, product=$product)"
    }

}
