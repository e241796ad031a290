/*
 * Marker config holding a nullable isAccountBased flag; equality compares the flag, null hashes to
 * 0, and true and false use their Boolean hashes.
 */
package app.core

class OpenAgreementConfig(
    val isAccountBased: Boolean?
) : EmptyMarkerC {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAgreementConfig) return false

        if (isAccountBased != other.isAccountBased) return false

        return true
    }

    override fun hashCode(): Int {
        return isAccountBased?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OpenAgreement(isAccountBased=$isAccountBased)"
    }

}
