package com.dorrarex.core_utils.logs

import core.LogScope
import core.LogScopeImpl
import core.Logger2

/**
 * Verbose log under the fixed "Dev_" tag; needs a LogScopeImpl.
 */
internal class LogVerboseMessage(
    private val s: String
) : (LogScope) -> Unit {
    override fun invoke(log: LogScope) {
        log as LogScopeImpl
        Logger2.verbose("Dev_", s)
    }
}
