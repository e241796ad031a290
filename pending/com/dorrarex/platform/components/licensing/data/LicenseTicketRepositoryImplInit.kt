package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope is unused; the call returns once the configuration has been read.
 */
internal suspend fun CoroutineScope.touchConfiguration(repository: LicenseTicketRepositoryImpl) {
    // Only dereferences the configuration; nothing else is done with it
    repository.configuration
}
