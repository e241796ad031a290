/*
 * Re-runs DefaultSelectedSegmentIcon on the captured PetKaSegmentButtonDefaults receiver when
 * Compose restarts that call, passing the stored tint and the stored changed flags with their
 * lowest bit set.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DefaultSelectedSegmentIconLambda(
    private val receiver: PetKaSegmentButtonDefaults,
    private val iconTint: Long,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        this.receiver.DefaultSelectedSegmentIcon(this.iconTint, composer, updateChangedFlags(this.changed or 1))
    }
}
