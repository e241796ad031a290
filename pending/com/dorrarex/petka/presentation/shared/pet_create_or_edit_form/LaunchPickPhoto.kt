package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.ActivityLauncher2
import app.core.MediaType2
import app.core.ic7
import app.core.t8

internal class LaunchPickPhoto(private val launcher: ActivityLauncher2) : Function0<Unit> {
    override fun invoke() {
        // The request starts with the default media type, which is then replaced
        val pickVisualMediaRequest = ic7().apply {
            val defaultMediaType = MediaType2.INSTANCE
            val mediaType = t8.a
            a = defaultMediaType
            a = mediaType
        }
        // LaunchPickMultiplePhoto builds the same request; only the launcher differs.
        launcher.launch(pickVisualMediaRequest)
    }
}
