/*
 * Data class around agreement store args. warningLink is always null and sits outside the
 * constructor, so the generated equals ignores it.
 */
package app.core

data class AgreementState(val agreementStoreArgs: AgreementStoreArgs) {
    val warningLink: String? = null

    override fun hashCode(): Int {
        return agreementStoreArgs.hashCode() * 31 + (warningLink?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "State(agreementStoreArgs=$agreementStoreArgs, warningLink=$warningLink)"
    }
}
