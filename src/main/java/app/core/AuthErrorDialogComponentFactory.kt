package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

/** Builds the wizard's error dialog of a type, with what its actions and its dismissal do. */
fun interface AuthErrorDialogComponentFactory {
    fun create(
        componentContext: ComponentContext,
        dialogType: MykAuthErrorDialogType,
        onActionClicked: (ErrorDialogAction) -> Unit,
        onDismissRequested: () -> Unit,
    ): ComposeComponent
}
