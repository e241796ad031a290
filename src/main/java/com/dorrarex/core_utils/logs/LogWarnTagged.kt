/*
 * When invoked, casts the scope to LogScopeImpl, which throws for any other LogScope, then passes
 * tag, message and the optional throwable to Logger2.delegate at warn level.
 */
package com.dorrarex.core_utils.logs

import app.core.LogScope
import app.core.LogScopeImpl
import app.core.Logger2

internal class LogWarnTagged(
    private val tag: String,
    private val s: String,
    private val th: Throwable?
) : (LogScope) -> Unit {
    override fun invoke(log: LogScope) {
        log as LogScopeImpl
        Logger2.delegate.warn(tag, s, th)
    }
}
