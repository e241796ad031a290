package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** [dp] in whole pixels at this density. */
fun Density.roundToPx(dp: Dp): Int = with(this) { dp.roundToPx() }
