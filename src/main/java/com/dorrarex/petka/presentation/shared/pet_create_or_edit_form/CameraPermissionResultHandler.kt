/*
 * Reacts to the map from a multiple-permission request. An empty map calls nothing, and a map
 * whose values are all true calls onGrant. If some value is false, onDeniedCamera runs only when a
 * denied permission shows no rationale.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.activity.ComponentActivity

internal class CameraPermissionResultHandler(
    private val onGrant: () -> Unit,
    private val onDeniedCamera: () -> Unit,
    private val activity: ComponentActivity
) : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(granted: Map<String, Boolean>) {
        when {
            granted.isEmpty() -> Unit
            // Are all requested permissions granted?
            granted.values.all { it } -> onGrant()
            else -> {
                // List of denied permissions
                val deniedList = granted.filter { !it.value }
                when {
                    deniedList.isNotEmpty() -> {
                        // A denied permission without rationale can no longer be requested
                        val permanentlyDenied = deniedList.entries.any {
                            !activity.shouldShowRequestPermissionRationale(it.key)
                        }
                        // onDeniedCamera runs at most once, however many permissions lack a
                        // rationale; if every denied one still has a rationale, for example CAMERA
                        // false with rationale true, nothing is called.
                        if (permanentlyDenied) onDeniedCamera()
                    }
                }
            }
        }
    }
}
