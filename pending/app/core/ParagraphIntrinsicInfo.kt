/*
 * Data class that bundles an intrinsics value with a start index and an end index.
 */
package app.core

import androidx.compose.ui.text.platform.a

internal data class ParagraphIntrinsicInfo(
    val intrinsics: a,
    val startIndex: Int,
    val endIndex: Int
)
