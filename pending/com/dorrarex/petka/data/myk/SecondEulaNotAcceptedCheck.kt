/*
 * Gives the same answer as FirstEulaNotAcceptedCheck: true only when EULA_NON_GDPR is reported
 * unchanged, with the interactor cast to AgreementsInteractorImpl, which throws for any other
 * type.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class SecondEulaNotAcceptedCheck(private val builder: MyKDiBuilder) : () -> Boolean {
  override fun invoke(): Boolean = !(builder.agreementsInteractor as AgreementsInteractorImpl).agreementsChecker.isAgreementChanged(
    agreement = Agreement.EULA_NON_GDPR
    )
}
