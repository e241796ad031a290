/*
 * Requests for a new code go straight to the executor's renewCode, with no extra checks.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

internal suspend fun SecretCodeExecutor.requestNewCode() {
    renewCode()
}
