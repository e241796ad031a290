/*
 * No-op navigation callback for previews; calling it changes nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

internal val PreviewRenderNavigate: () -> Unit = {}
