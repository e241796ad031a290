/*
 * Reports and requests the camera runtime permission for one activity. The state is computed when
 * the holder is built and kept in Compose state, which getPermissionState reads.
 * computePermissionState returns Granted, or Denied carrying the rationale flag that the system
 * gives for this activity. launcher must be assigned before requestPermission is called.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class CameraPermissionHolder(
    private val context: Context,
    private val activity: Activity
) : PermissionHolder {

    private val permission = Manifest.permission.CAMERA

    private val permissionState = mutableStateOf(computePermissionState())

    override fun getPermissionState(): PermissionState = permissionState.value

    override fun requestPermission() {
        // launch returns Unit, so the elvis branch runs only when launcher is null.
        launcher?.launch(permission)
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    fun computePermissionState(): PermissionState {
        val granted = ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
        return if (granted) {
            PermissionState.Granted
        } else {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            PermissionState.Denied(shouldShowRationale)
        }
    }

    var launcher: ActivityResultLauncher<String>? = null
}
