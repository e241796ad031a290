/*
 * Supplies a preview-screen render lambda whose body ignores every input and throws
 * NullPointerException whenever it is invoked.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composer

import app.core.Modifier
import app.core.ViewPublicProfilePreviewComponentScreen

@Suppress("FunctionName")
internal fun PreviewRenderContent(
    screen: ViewPublicProfilePreviewComponentScreen,
    modifier: Modifier,
    changed: Int,
): (Composer, Int) -> Unit = { _, _ -> throw NullPointerException() }
