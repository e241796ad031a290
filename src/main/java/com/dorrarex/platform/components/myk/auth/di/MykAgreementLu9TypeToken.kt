/*
 * Type token with AuthFormState as its type argument, keying the agreement-form lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthFormState
import app.core.ObjectSerializer

class MykAgreementLu9TypeToken() : ObjectSerializer<AuthFormState>() {
    constructor(i: Int) : this()
}
