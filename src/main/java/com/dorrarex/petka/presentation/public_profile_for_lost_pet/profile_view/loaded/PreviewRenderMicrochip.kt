/*
 * No-op microchip info callback for previews, with no side effects.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

internal val PreviewRenderMicrochip: () -> Unit = {}
