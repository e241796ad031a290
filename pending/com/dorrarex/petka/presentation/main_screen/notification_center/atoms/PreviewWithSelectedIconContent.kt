/*
 * Renders NotificationSegments from the preview item list with the first item selected, the last
 * marked unread, a no-op click handler and a selected-icon lambda.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.collections.first
import kotlin.collections.last
import kotlin.collections.setOf

internal class PreviewWithSelectedIconContent(
    private val isSegmentItemEnabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // The body runs when p1 masked with 0xb differs from 0x2 (p1 = 0x3 gives 0x3); at exactly
        // 0x2 it runs only if y() is false.
        if (p1 and 0xb != 0x2 || (composer as ComposerImpl).y().not()) {
            // An empty list makes first() throw; a single item is both selected and unread.
            val items = buildSegmentItemsPreviewList(isSegmentItemEnabled)
            NotificationSegments(
                rememberPetKaSegmentsState(
                    initialSelectedSegments = setOf(items.first().itemId),
                    initialSegmentsWithUnreadMessages = setOf(items.last().itemId),
                    composer, 4
                ),
                items,
                PreviewWithSelectedIconNoOpItemClick,
                null,
                NotificationSegmentsComposableSingletons.NotificationSegments_Preview_WithSelectedIcon_selectedIcon_Lambda,
                composer, 0x61c0, 0x8
            )
        } else
            (composer as ComposerImpl).S()
    }
}
