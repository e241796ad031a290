/*
 * A LicenseException for ticket decoding, creatable only from within this module.
 */
package com.dorrarex.platform.components.licensing.domain.models.exceptions

public class TicketDecoderException internal constructor(message: String?) : LicenseException(message)
