package app.core

import androidx.compose.runtime.Composable

/** A card of the About screen's lists. */
interface InformationItem {
    fun cardContent(): @Composable () -> Unit
}
