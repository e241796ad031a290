/*
 * Builds the SsoLoginStore on each invoke by passing the captured args to the injected executor
 * factory and returning its executor.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import app.core.SsoLoginStore
import app.core.SsoSignInArgs

internal class MykSsoSignInStoreImplFactory(
    private val executorFactory: (SsoSignInArgs) -> MykSsoSignInExecutor,
    private val args: SsoSignInArgs,
) : () -> SsoLoginStore {
    override fun invoke(): SsoLoginStore = executorFactory(args)
}
