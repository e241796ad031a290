package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.CoroutineScope2

/**
 * Action handler that hands region loading to the executor's proceedRegionFetch.
 */
private suspend fun MykSignUpExecutor.executeActionFetchRegions(scope: CoroutineScope2) {
    proceedRegionFetch()
}
