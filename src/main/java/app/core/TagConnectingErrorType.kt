package app.core

import androidx.compose.runtime.Composable

/**
 * Why connecting a tag failed, as the full-screen error shows it: its title, text and buttons, with
 * an optional badge and icon.
 */
interface TagConnectingErrorType : ErrorPopupInfo {
    val text: @Composable () -> CharSequence
    override val description: @Composable () -> CharSequence get() = text
    val badgeResId: Int?
    val iconResId: Int?
}
