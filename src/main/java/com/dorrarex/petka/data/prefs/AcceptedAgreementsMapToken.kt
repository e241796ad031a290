/*
 * Holds the same agreement-to-state map type as AcceptedAgreementsMapFlowToken, through TypeToken.
 */
package com.dorrarex.petka.data.prefs

import app.core.AgreementState
import com.google.gson.reflect.TypeToken
import com.dorrarex.petka.domain.agreements.Agreement

class AcceptedAgreementsMapToken : TypeToken<Map<Agreement, AgreementState>>()
