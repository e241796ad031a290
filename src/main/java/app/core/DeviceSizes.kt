package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Screen size classes. */
object DeviceSizes {
    /** Tablets: the smaller side of the screen is at least 600 dp. */
    @Composable
    fun isLargeScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
}
