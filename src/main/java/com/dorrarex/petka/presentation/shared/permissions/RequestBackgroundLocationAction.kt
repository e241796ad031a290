/*
 * Requests ACCESS_BACKGROUND_LOCATION through the given launcher only on API 29 (Q) and later. On
 * older versions nothing is launched, so no result arrives.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

internal class RequestBackgroundLocationAction(
    private val launcher: ActivityResultLauncher<Array<String>>,
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            launcher.launch(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        }
    }
}
