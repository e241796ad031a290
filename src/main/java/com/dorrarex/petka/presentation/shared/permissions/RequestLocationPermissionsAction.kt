/*
 * Requests coarse and fine location in one launch with no version check, so both entries come back
 * together in the launcher's result map.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

internal class RequestLocationPermissionsAction(
    private val launcher: ActivityResultLauncher<Array<String>>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
