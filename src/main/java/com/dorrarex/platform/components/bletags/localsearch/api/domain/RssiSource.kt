package com.dorrarex.platform.components.bletags.localsearch.api.domain

/**
 * Where a signal-strength reading came from: advertisement, connection, or unauthorized
 * connection.
 */
enum class RssiSource {
    Advertisement,
    Connection,
    UnauthorizedConnection,
}
