package app.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How SpannedText draws the items of a list (li) in styled text. */
sealed interface LiBehaviour

/** Items get a bullet of [bulletRadius], [gapWidth] from the text, [bulletMargin] from the edge. */
data class BulletLiBehaviour(
    val gapWidth: Dp = 8.dp,
    val bulletRadius: Dp = 2.dp,
    val bulletMargin: Dp = 8.dp,
) : LiBehaviour

/** Items are indented: the first line by [firstIndent], the others by [restIndent]. */
data class IndentLiBehaviour(
    val firstIndent: Dp = 0.dp,
    val restIndent: Dp = 16.dp,
) : LiBehaviour
