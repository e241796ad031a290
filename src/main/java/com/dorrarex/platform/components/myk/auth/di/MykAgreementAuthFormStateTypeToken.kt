/*
 * Captures AuthFormState as a type token; the Int parameter is unused.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthFormState
import app.core.ObjectSerializer

class MykAgreementAuthFormStateTypeToken() : ObjectSerializer<AuthFormState>() {
    constructor(i: Int) : this()
}
