/*
 * ObjectSerializer subclass fixed to UserProfileState, whose type keys SignInBinding's
 * profile-state lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.UserProfileState

class SignInExecutorFieldsTypeToken() : ObjectSerializer<UserProfileState>() {
    constructor(i: Int) : this()
}
