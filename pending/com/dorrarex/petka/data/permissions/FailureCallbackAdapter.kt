/*
 * Handles a failed Play services task by testing whether the exception is resolvable. Depending on
 * kind, it either offers the resolution, or null, to a source and closes it, or records an
 * accuracy state on the repository.
 */
package com.dorrarex.petka.data.permissions

import app.core.CombinedSource
import app.core.FailureListener
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Objects

// Kind 0 completes a location resolution request, any other kind updates the repository's accuracy state.
internal class FailureCallbackAdapter(private val target: Any, private val kind: Int) : FailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val source = target as CombinedSource
                // Only a ResolvableApiException whose status field c is non-null counts as
                // resolvable; any other exception offers null instead.
                if (exception is ResolvableApiException && exception.status.c != null) {
                    source.offerValue(exception.resolution)
                } else {
                    source.offerValue(null)
                }
                // The source is closed after its single value, whether or not a resolution was
                // found.
                source.closeWith(null)
            }
            else -> {
                val repository = target as PermissionsRepositoryImpl
                // The same resolvable test picks Disabled, a setting the user can change; every
                // other failure becomes Unavailable.
                repository.locationAccuracyState.k(
                    if (exception is ResolvableApiException && exception.status.c != null) {
                        LocationAccuracyState.Disabled
                    } else {
                        LocationAccuracyState.Unavailable
                    },
                )
                Objects.toString(repository.locationAccuracyState.value)
            }
        }
    }
}
