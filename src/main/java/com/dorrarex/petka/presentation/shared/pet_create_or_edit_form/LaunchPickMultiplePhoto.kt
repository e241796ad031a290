/*
 * Builds a visual media request and hands it to the given launcher; the result goes to the
 * callback the launcher was registered with, not back here.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class LaunchPickMultiplePhoto(private val launcher: ActivityResultLauncher<PickVisualMediaRequest>) : Function0<Unit> {
    override fun invoke() {
        // The request starts with the default media type, which is then replaced
        val pickVisualMediaRequest = PickVisualMediaRequest.Builder().apply {
            val defaultMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo
            val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            setMediaType(defaultMediaType)
            // The last setMediaType wins, so the request offers images only and never videos.
            setMediaType(mediaType)
        }.build()
        launcher.launch(pickVisualMediaRequest)
    }
}
