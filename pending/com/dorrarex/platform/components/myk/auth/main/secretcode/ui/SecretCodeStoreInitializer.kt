/*
 * Defers store creation: each invoke calls executorFactory with the saved args and returns the
 * resulting SecretCodeExecutor as the AutoLoginStore.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import app.core.AutoLoginStore
import app.core.SecretCodeArgs

internal class SecretCodeStoreInitializer(
    private val executorFactory: (args: SecretCodeArgs) -> SecretCodeExecutor,
    private val args: SecretCodeArgs,
) : () -> AutoLoginStore {
    override fun invoke(): AutoLoginStore {
        return executorFactory(args)
    }
}
