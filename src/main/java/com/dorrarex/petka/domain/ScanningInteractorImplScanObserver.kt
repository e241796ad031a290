package com.dorrarex.petka.domain

import android.content.Intent
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import app.core.AppPreferencesImpl
import app.core.collectFlow
import kotlinx.coroutines.flow.combine as combineFlows
import app.core.toFlow
import java.util.Objects

internal suspend fun ScanningInteractorImpl.observeScanState() {
    val preferences = prefs as AppPreferencesImpl
    val scanStartedFlow = preferences.scanStartedFlow
    // The whole result is recomputed from all three sources on each emission.
    combineFlows(
        scanStartedFlow,
        permissionsInteractor.allRequiredPermissionsFlow,
        discoveredTagsFlow
    ) { isScanStarted, isPermissionsGranted, discoveredTags ->
        Objects.toString(discoveredTags)
        // Scanning runs with permissions granted and either a started scan or known tags.
        val isManualButtonShowed =
            isPermissionsGranted && (isScanStarted || discoveredTags.isNotEmpty())
        // The list is shown only when the button is and at least one tag is known. For example,
        // with permissions granted, scan not started and one tag, both are true.
        val isDiscoveredTagsListVisible = discoveredTags.isNotEmpty() && isManualButtonShowed
        isManualButtonShowed to isDiscoveredTagsListVisible
    }.toFlow()
        .collectFlow { (showButton, showDiscoveredTags) ->
            if (showButton) {
                // This runs when the shown state changes (toFlow passes no repeated value), so the
                // heard tags' changes do not start the running service again.
                val intent = Intent(applicationContext, ScanningService::class.java).apply {
                    putExtra("EXTRA_SCAN_MODE", if (showDiscoveredTags) 2 else 1)
                }
                applicationContext.startService(intent)
            } else {
                // Without permissions, or with no started scan and no tags, both the service and
                // Ktag detection stop.
                applicationContext.stopService(Intent(applicationContext, ScanningService::class.java))
                (ktagsDetectionInteractor as KtagDetectionInteractorImpl).stopKtagDetection()
            }
        }
}
