/*
 * Requests POST_NOTIFICATIONS only on API 33 (TIRAMISU) and later. Earlier versions skip the
 * launch, so the launcher's result callback does not run.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

internal class RequestNotificationsPermissionAction(
    private val launcher: ActivityResultLauncher<Array<String>>,
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}
