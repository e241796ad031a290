/*
 * Represents a dialog action click as an ActionEvent whose equality, hash and string form depend
 * only on the wrapped action, so two instances with equal actions compare equal.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

/**
 * Событие нажатия на экшен диалога
 *
 * @property action действие диалога [ErrorDialogAction]
 */
class OnActionClicked(val action: ErrorDialogAction) : ActionEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnActionClicked) return false

        return action == other.action
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String = "OnActionClicked(action=$action)"
}
