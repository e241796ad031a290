package com.dorrarex.platform.components.myk.auth.di

import app.core.MykUrlInteractor
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to MykUrlInteractor, keying SignInBinding's interactor lookup.
 */
class MykUrlInteractorTypeToken() : ObjectSerializer<MykUrlInteractor>() {
    constructor(i: Int) : this()
}
