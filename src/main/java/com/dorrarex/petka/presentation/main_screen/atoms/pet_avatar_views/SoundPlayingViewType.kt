/*
 * Size tiers that set the outline, avatar, padding and badge dimensions.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

enum class SoundPlayingViewType {
    SMALL,
    MEDIUM,
    BIG,
}
