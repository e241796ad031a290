/*
 * Type token with AccountInfoInteractor as its type argument; its Int constructor ignores the
 * value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AccountInfoInteractor
import app.core.ObjectSerializer

class MykMain1RepositoryTypeToken() : ObjectSerializer<AccountInfoInteractor>() {
    constructor(i: Int) : this()
}
