package app.core

/** The account's agreements as the wizard accepts them before an account is signed in or made. */
interface MykAgreementInteractor : AgreementInteractor

/** The agreements' part the wizard's screens use. */
interface AgreementInteractor {
    /** Whether the wizard shows the data-processing (GDPR) agreement. */
    val isGdprAgreementEnabled: Boolean

    /** Marks the account's agreements accepted. */
    suspend fun acceptAgreements()
}
