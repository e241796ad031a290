/*
 * Ignores every clicked item in the preview without a selected icon.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

internal object PreviewWithoutSelectedIconNoOpItemClick : (PetKaSegmentItem) -> Unit {
    override fun invoke(it: PetKaSegmentItem) {}
}
