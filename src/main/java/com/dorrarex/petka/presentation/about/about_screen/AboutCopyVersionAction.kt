/*
 * Copies the app version to the clipboard by reading the appVersion property from the view-model's
 * build properties, wrapping it in an AnnotatedString and setting that as clipboard text.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.core.LostPetsState

internal class AboutCopyVersionAction(
    private val clipboardManager: ClipboardManager,
    private val viewModel: LostPetsState
) : () -> Unit {

    override fun invoke() {
        val builder = AnnotatedString.Builder()
        builder.append(viewModel.buildProperties.properties.value.getProperty("appVersion"))
        clipboardManager.setText(builder.toAnnotatedString())
    }
}
