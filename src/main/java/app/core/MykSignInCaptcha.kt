package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/** Draws the sign-in step's open dialog (the hCaptcha challenge or an error), if any. */
@Composable
fun MykSignInCaptcha(component: MykSignInComponent) {
    val slot by component.dialogSlot.subscribeAsState()
    slot.child?.instance?.Render(Modifier)
}
