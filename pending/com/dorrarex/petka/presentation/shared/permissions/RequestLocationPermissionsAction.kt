package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import app.core.ActivityLauncher2

private class RequestLocationPermissionsAction(
    private val launcher: ActivityLauncher2,
) : () -> Unit {
    override fun invoke() {
        // Coarse and fine are requested together; the user may grant only coarse, so the result
        // map can mix true and false.
        launcher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
