/*
 * Captures the generic Map<Agreement, AgreementState> type, which a plain class literal would
 * erase.
 */
package com.dorrarex.petka.data.prefs

import app.core.AgreementState
import com.google.gson.reflect.TypeToken
import com.dorrarex.petka.domain.agreements.Agreement

class AcceptedAgreementsMapFlowToken : TypeToken<Map<Agreement, AgreementState>>()
