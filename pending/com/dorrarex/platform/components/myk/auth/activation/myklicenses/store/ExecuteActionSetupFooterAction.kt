/*
 * Delegates straight to the executor's setupFooterButton and does nothing else.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import kotlinx.coroutines.CoroutineScope

internal class ExecuteActionSetupFooterAction(
    private val executor: MykLicensesExecutor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        executor.setupFooterButton()
    }
}
