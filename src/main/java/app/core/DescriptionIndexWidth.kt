package app.core

import androidx.compose.ui.unit.dp

/** Width of the "1.2" numbers before the steps of a permission's description list. */
val DescriptionIndexWidth = 28.dp
