package com.dorrarex.core_utils.logs

import core.LogScope
import core.LogScopeImpl
import core.Logger2

/**
 * Info log under the fixed "Dev_" tag; needs a LogScopeImpl.
 */
internal class LogInfoMessage(
    private val s: String
) : (LogScope) -> Unit {
    override fun invoke(log: LogScope) {
        log as LogScopeImpl
        Logger2.info("Dev_", s)
    }
}
