/*
 * Wraps getLastActivationCode's result in ActivationCode; a null result stays null.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.ActivationCode

internal suspend fun LicenseTicketRepositoryImpl.getLastActivationCodeResume(): ActivationCode? {
    return getLastActivationCode()?.let { ActivationCode(it) }
}
