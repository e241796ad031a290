package com.dorrarex.platform.components.licensing.domain

import app.core.Logger

/**
 * Logs errors raised while collecting the ticket flow.
 */
internal class TicketErrorLogger(
    private val error: Throwable,
) {
    fun run() {
        // The error is only logged here and is not rethrown.
        Logger.log("[Licensing]", "LicenseActivationInteractorImpl init ticket onEach error $error")
    }
}
