/*
 * Binds fixed LicenseScreenArgs to an executor factory, giving a no-argument store provider; each
 * invocation reruns the factory.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AutoLoginStore
import app.core.LicenseScreenArgs

internal class MykSignInStoreImplLambda(
    private val executorFactory: (LicenseScreenArgs) -> MykSignInExecutor,
    private val args: LicenseScreenArgs
) : () -> AutoLoginStore {
    override fun invoke(): AutoLoginStore {
        return executorFactory(args)
    }
}
