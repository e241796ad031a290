/*
 * When invoked, casts the scope to LogScopeImpl, which throws for any other LogScope, then passes
 * tag, message and the optional throwable to Logger2 at error level.
 */
package com.dorrarex.core_utils.logs

import app.core.LogScope
import app.core.LogScopeImpl
import app.core.Logger2

internal class LogErrorTagged(
    private val tag: String,
    private val s: String,
    private val th: Throwable?
) : (LogScope) -> Unit {
    override fun invoke(log: LogScope) {
        log as LogScopeImpl
        Logger2.error(tag, s, th)
    }
}
