/*
 * Defers store creation: it holds a factory and the sign-up args, and builds a new store from them
 * each time it is invoked.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import app.core.MykSsoSignUpStore
import app.core.SignUpArgs

internal class SignUpStoreLazyInit(
    private val storeFactory: (SignUpArgs) -> MykSsoSignUpStore,
    private val args: SignUpArgs,
) : () -> MykSsoSignUpStore {
    override operator fun invoke(): MykSsoSignUpStore = storeFactory(args)
}
