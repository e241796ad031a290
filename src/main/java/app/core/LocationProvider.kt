package app.core

import android.location.Location
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * The device's place: the current one (or null when none is fresh enough in time), and a flow of
 * newer places while collected.
 */
interface LocationProvider {
    fun getCurrentLocationOrNull(maxLocationTimeRelevantInMillis: Long): Deferred<Location?>

    fun observeLocation(maxLocationTimeRelevantInMillis: Long): Flow<Location?>
}
