/*
 * Prepares a file for a camera capture and launches the capture with that file's content URI. The
 * file is created in the app cache and exposed through FileProvider. Its URI is kept in tempUri so
 * the result handler can read it once the capture returns.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class TakePhotoLauncher(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Uri>,
    private val tempUri: MutableState<Uri?>
) : Function0<Unit> {
    override fun invoke() {
        val filePrefix = "photo_"
        val localDateTime = LocalDateTime.now()
        val pattern = "yyyyMMdd_HHmmss"
        val dateFormatter = DateTimeFormatter.ofPattern(pattern)
        val date = localDateTime.format(dateFormatter)
        val imageFileName = filePrefix + date
        val directory = context.cacheDir
        val suffix = ".png"
        // createTempFile adds a generated part between name and suffix, so two captures in the
        // same second get different files; it throws IOException if the file cannot be made.
        val createdFile = File.createTempFile(imageFileName, suffix, directory)
        createdFile.deleteOnExit()

        // The authority must match a provider declared for the app, otherwise getUriForFile throws
        // IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", createdFile)
        tempUri.value = fileUri
        val uri = fileUri
        launcher.launch(uri)
    }
}
