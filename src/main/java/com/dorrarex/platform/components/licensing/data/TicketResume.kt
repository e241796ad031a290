/*
 * Passes straight through to the repository's getTicket and returns its result.
 */
package com.dorrarex.platform.components.licensing.data

internal suspend fun LicenseTicketRepositoryImpl.getTicketResume() = getTicket()
