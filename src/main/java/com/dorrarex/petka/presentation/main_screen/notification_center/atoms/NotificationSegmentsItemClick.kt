/*
 * Binds one item to onItemClick so a callback without parameters reports that item.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

internal class NotificationSegmentsItemClick(
    private val onItemClick: (PetKaSegmentItem) -> Unit,
    private val item: PetKaSegmentItem
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
