/*
 * Checks whether the device's location settings satisfy a high-accuracy request. It builds a
 * single location request, wraps it in a settings request and runs that through a settings client.
 * It offers exactly one value to the source, either null or a resolution intent, then closes the
 * source and stays suspended until that happens.
 */
package com.dorrarex.petka.data.permissions

import android.content.Context
import android.os.WorkSource
import app.core.ApiCallBuilder
import app.core.ArgumentChecks
import app.core.CallbackExecutors
import app.core.ClientOptions
import app.core.ClientSettings
import app.core.CombinedSource
import app.core.LocationApis
import app.core.LocationSettingsApi
import app.core.LocationSettingsRequestBuilder
import app.core.PriorityChecks
import app.core.RequestCallBody
import app.core.SettingsApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose

// Emits the resolution intent of the location settings check, or null when there is none.
internal suspend fun CombinedSource.awaitLocationResolutionIntent(applicationContext: Context) {
    // 3 seconds gives 3000 ms, so the non-negative check on the next line always passes.
    val interval = TimeUnit.SECONDS.toMillis(3L)
    ArgumentChecks.requireArgument(interval >= 0L, "intervalMillis must be greater than or equal to 0")
    PriorityChecks.validatePriority(Priority.PRIORITY_HIGH_ACCURACY)
    // The arguments are positional: high-accuracy priority, then the 3000 ms interval in several
    // slots; Math.max(0, 3000) keeps 3000.
    val request = LocationRequest(
        Priority.PRIORITY_HIGH_ACCURACY,
        interval,
        interval,
        Math.max(0L, interval),
        Long.MAX_VALUE,
        Long.MAX_VALUE,
        Int.MAX_VALUE,
        0f,
        true,
        interval,
        0,
        0,
        false,
        WorkSource(null),
        null,
    )
    val settingsBuilder = LocationSettingsRequestBuilder()
    val requests = settingsBuilder.locationRequests
    requests.add(request)
    // The settings request wraps the builder's list, which holds only the request above.
    val request1 = LocationSettingsRequest(requests, false, false)
    val client: LocationSettingsApi = SettingsApiClient(
        applicationContext,
        null,
        LocationApis.SETTINGS,
        ClientOptions.NONE,
        ClientSettings.DEFAULT,
    )
    val callBuilder = ApiCallBuilder()
    callBuilder.execute = RequestCallBody(request1, 3)
    callBuilder.methodKey = 2426
    client.executeCall(0, callBuilder.build()).apply {
        // Success means the settings already satisfy the request, so there is nothing to resolve
        // and null is offered.
        addSuccessListener(CallbackExecutors.MAIN_THREAD) {
            offerValue(null)
            closeWith(null)
        }
        // Both listeners run on the main thread and close the source after offering, so exactly
        // one value arrives per call.
        addFailureListener(CallbackExecutors.MAIN_THREAD) {
            if (it is ResolvableApiException && it.status.c != null) {
                offerValue(it.getResolution())
            } else {
                offerValue(null)
            }
            closeWith(null)
        }
    }
    // Without awaitClose the block would return before either listener fires; it suspends until
    // closeWith ends the source.
    awaitClose {}
}
