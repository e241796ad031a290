package app.core

import com.arkivanov.mvikotlin.core.store.Store
import com.dorrarex.platform.components.common.ui.ComposeComponent
import kotlinx.coroutines.flow.StateFlow

/** The activation success dialog's store: its state holds the dialog's content, null while there is none to show. */
interface ActivationSuccessDialogStore :
    Store<ActivationSuccessDialogStore.Intent, ActivationSuccessDialogStore.State, ActivationSuccessDialogStore.Label> {

    /** What the dialog asks its store for. */
    interface Intent

    data class State(val dialogInfo: DialogInfo?)

    /** What the store tells the dialog once. */
    interface Label
}

typealias ActivationSuccessDialogState = ActivationSuccessDialogStore.State

/** The activation success dialog: its store's state, and the dismissal its host handles. */
interface ActivationSuccessDialogComponent : ComposeComponent {
    val store: StateFlow<ActivationSuccessDialogState>

    val onDismiss: () -> Unit
}

/** A text of the activation dialogs, as a string resource ([StringResource]) or a plural one ([PluralStringResource]). */
sealed interface TextResource

data class StringResource(val textResourceId: Int) : TextResource
