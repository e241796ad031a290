/*
 * Handles the fetch-regions executor action by delegating straight to proceedRegionFetch.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun MykSignUpExecutor.executeActionFetchRegions(scope: CoroutineScope) {
    proceedRegionFetch()
}
