/*
 * Type token for the AgreementPurpose model class; the Int parameter is discarded.
 */
package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import app.core.ObjectSerializer

class MykAgreementPurposeTypeToken() : ObjectSerializer<AgreementPurpose>() {
    constructor(i: Int) : this()
}
