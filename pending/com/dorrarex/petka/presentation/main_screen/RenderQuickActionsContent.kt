package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class RenderQuickActionsContent(
    private val screen: MainComponentScreen,
) : (Modifier, Composer, Int) -> Unit {

    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int,
    ) {
        // Compose change flags: skip when the modifier is unchanged and recomposition may be skipped
        var dirty = p3
        // When the caller left the modifier bits unset, mark it changed (4) or unchanged (2).
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (p2.changed(p1)) 4 else 2
        }
        // Skip only when the masked flags show no change and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Only the modifier bits are forwarded, with 0x40 added.
        screen.quickActions.render(p1, p2, (dirty and 0xe) or 0x40)
    }

}
