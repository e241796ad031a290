package app.core

/** The account's agreements as the wizard accepts them before an account is signed in or made. */
interface MykAgreementInteractor {
    /** Whether the wizard shows the data-processing (GDPR) agreement. */
    val isGdprAgreementEnabled: Boolean

    /** Marks the account's agreements accepted. */
    suspend fun acceptAgreements()
}
