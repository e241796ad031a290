/*
 * Requests broad storage access in a way that depends on the Android version. On API 30 and above
 * it opens the all-files-access settings screen for this app's package through intentLauncher. On
 * older versions it requests WRITE_EXTERNAL_STORAGE through permissionLauncher. Results arrive at
 * whatever callbacks the two launchers were registered with.
 */
package com.dorrarex.petka.presentation.dev

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

class StoragePermissionRequest(
    private val activity: ComponentActivity,
    private val intentLauncher: ActivityResultLauncher<Intent>,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // The package:<name> data, taken from the application context, points the settings
                // screen at this app.
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.setData(
                    Uri.parse(
                        String.format(
                            "package:%s",
                            *arrayOf<Any>(activity.getApplicationContext().getPackageName())
                        )
                    )
                )
                intentLauncher.launch(intent)
            } catch (localException: Exception) {
                // If building or launching the per-app intent throws, the general all-files-access
                // screen is opened instead, without package data. An exception from this second
                // launch is not caught.
                val intent2 = Intent()
                intent2.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                intentLauncher.launch(intent2)
            }
        } else {
            permissionLauncher.launch(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            )
        }
    }
}
