package app.core

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The agreements the user accepted, compared with the current ones the app ships: whether the
 * required ones are accepted or changed since, whether what an allowance needs is accepted, the
 * notification asking to accept them again, and saving a group as accepted.
 */
interface AgreementsInteractor {
    fun areRequiredAgreementsChanged(): Boolean

    fun areRequiredAgreementsAccepted(): Boolean

    fun isAllowToUse(allowance: AgreementsAllowance): Boolean

    /** Whether [allowance] is met, now and after each change of the accepted agreements. */
    fun observeAllowance(allowance: AgreementsAllowance): Flow<Boolean> = flow { emit(isAllowToUse(allowance)) }

    fun startObservingAgreementsNotification()

    fun saveAcceptedAgreements(agreementsGroup: AgreementsGroup)

    /** Whether [agreement]'s accepted version differs from the current one (true when never accepted). */
    fun isAgreementChanged(agreement: Agreement): Boolean

    /** Whether some version of [agreement] was accepted (it may have changed since). */
    fun isAgreementAccepted(agreement: Agreement): Boolean
}
