/*
 * When invoked, casts the scope to LogScopeImpl, which throws for any other LogScope, and logs its
 * message at info level under the tag "Dev_".
 */
package com.dorrarex.core_utils.logs

import app.core.LogScope
import app.core.LogScopeImpl
import app.core.Logger2

internal class LogInfoMessage(
    private val s: String
) : (LogScope) -> Unit {
    override fun invoke(log: LogScope) {
        log as LogScopeImpl
        Logger2.info("Dev_", s)
    }
}
