package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Paddings and width of AdaptiveBottomDialog when the caller gives none. */
object AdaptiveBottomDialogDefaults {
    val sheetContentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp)
    val dialogContentPadding = PaddingValues(24.dp)

    /** In dp. */
    const val dialogWidth = 400f
}
