package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The licences list's data provision statement dialog, as its host draws it. */
interface StatementRequestDialogContent {
    @Composable
    fun render(modifier: Modifier)
}
