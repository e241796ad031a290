package app.core

import androidx.compose.runtime.Composable

/** What a full-screen error shows: its texts, and the secondary button when there is one. */
interface ErrorPopupInfo {
    val title: @Composable () -> CharSequence
    val description: @Composable () -> CharSequence
    val buttonText: @Composable () -> String
    val secondaryButtonText: (@Composable () -> String)?
}
