/*
 * Suspends until the first scanned tag whose scan result yields a payload, then returns that
 * candidate.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.extractPayload
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal suspend fun TagConnectingViewModel.firstTagCandidate() =
    scanningInteractor.tagsFlow
        .filter { it.scanResult.extractPayload() != null }
        .first()
