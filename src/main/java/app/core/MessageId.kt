package app.core

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A snackbar that draws itself: the snackbar host shows it with [Render] instead of a plain
 * message. Each instance is its own message: hosts compare them by identity.
 */
abstract class MessageId : SnackbarVisuals {
    override val message: String get() = ""
    override val actionLabel: String? get() = null
    override val withDismissAction: Boolean get() = false
    abstract override val duration: SnackbarDuration

    @Composable
    abstract fun Render(modifier: Modifier)
}
