/*
 * A LicenseException for ticket deactivation, creatable only from within this module.
 */
package com.dorrarex.platform.components.licensing.domain.models.exceptions

public class TicketDeactivateException internal constructor(message: String?) : LicenseException(message)
