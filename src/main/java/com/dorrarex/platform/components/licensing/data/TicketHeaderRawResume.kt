/*
 * Passes straight through to the repository's getTicketHeaderRaw and returns its result.
 */
package com.dorrarex.platform.components.licensing.data

internal suspend fun LicenseTicketRepositoryImpl.getTicketHeaderRawResume() = getTicketHeaderRaw()
