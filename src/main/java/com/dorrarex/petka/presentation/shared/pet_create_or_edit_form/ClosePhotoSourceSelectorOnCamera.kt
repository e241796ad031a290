/*
 * Closes the photo source sheet and then routes to the camera. After the hide coroutine ends, it
 * clears the selector flag and checks the CAMERA permission. If the permission is granted,
 * takePhotoLauncher runs directly. Otherwise the observer's onFinish is called and the permission
 * request is launched; each is skipped when its reference is null.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.core.ProgressCallbacks
import androidx.compose.runtime.MutableState

internal class ClosePhotoSourceSelectorOnCamera(
    private val scope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val context: Context,
    private val takePhotoLauncher: () -> Unit,
    private val cameraAccessObserver: ProgressCallbacks?,
    private val cameraPermissionLauncher: (() -> Unit)?,
    private val showPhotoSourceSelector: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(
            block = { sheetState.hide() }
        ).invokeOnCompletion {
            showPhotoSourceSelector.value = false
            // The check runs after hiding, not at tap time, so it sees the permission state at the
            // moment the sheet has closed.
            val permissionCheckResult = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA")
            when {
                permissionCheckResult == PackageManager.PERMISSION_GRANTED -> {
                    takePhotoLauncher()
                }

                else -> {
                    // onFinish runs before the request; with both references null, a denied check
                    // only closes the sheet.
                    cameraAccessObserver?.onFinish()
                    cameraPermissionLauncher?.invoke()
                }
            }
        }
    }
}
