/*
 * Handles an intent by starting login on the given executor.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginExecutorExecuteIntent {
    suspend operator fun invoke(executor: AutoLoginExecutor) {
        executor.login()
    }
}
