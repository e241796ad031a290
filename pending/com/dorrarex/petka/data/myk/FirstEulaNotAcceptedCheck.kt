/*
 * Returns true only when the builder's agreements checker reports EULA_NON_GDPR as unchanged; the
 * interactor must be an AgreementsInteractorImpl, or the cast throws.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class FirstEulaNotAcceptedCheck(private val builder: MyKDiBuilder) : () -> Boolean {
  override fun invoke(): Boolean = !(builder.agreementsInteractor as AgreementsInteractorImpl).agreementsChecker.isAgreementChanged(
    agreement = Agreement.EULA_NON_GDPR
    )
}
