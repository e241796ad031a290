/*
 * A LicenseException for ticket refresh, creatable only from within this module.
 */
package com.dorrarex.platform.components.licensing.domain.models.exceptions

public class TicketRefreshException internal constructor(message: String?) : LicenseException(message)
