/*
 * ObjectSerializer subclass fixed to UserProfileProvider, keying SignInProvider's
 * userProfileProvider lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.UserProfileProvider

class UserProfileTypeToken() : ObjectSerializer<UserProfileProvider>() {
    constructor(i: Int) : this()
}
