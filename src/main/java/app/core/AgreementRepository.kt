package app.core

/** The app's side of the wizard's agreements: the first-run welcome screen has the user accept the app's own. */
class AgreementRepository : MykAgreementInteractor {
    override val isGdprAgreementEnabled = false

    override suspend fun acceptAgreements() = Unit
}
