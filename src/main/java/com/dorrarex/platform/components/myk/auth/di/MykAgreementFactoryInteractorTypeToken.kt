/*
 * Type token for AgreementInteractor, read by AgreementStoreProvider when it builds the interactor
 * key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AgreementInteractor
import app.core.ObjectSerializer

class MykAgreementFactoryInteractorTypeToken() : ObjectSerializer<AgreementInteractor>() {
    constructor(i: Int) : this()
}
