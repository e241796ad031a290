package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsInteractorImpl as LocalSearchAnalyticsTracker

// Records the moment the tag was first found close, only once per view model.
internal fun HncViewModel.onTagCloseChanged(isClose: Boolean) {
    // The flag is never reset here, so leaving and returning keeps the first found time.
    if (isClose && isVibrating.compareAndSet(false, true)) {
        val tracker = localSearchAnalyticsInteractor as LocalSearchAnalyticsTracker
        tracker.found = true
        tracker.searchEndMillis = System.currentTimeMillis()
    }
}
