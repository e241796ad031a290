/*
 * A CaptchaInput that carries one ErrorDialogAction. Two instances are equal, hash alike and print
 * alike whenever their actions are equal, whatever their identity.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

internal class OnActionClicked(public val action: ErrorDialogAction) : CaptchaInput {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnActionClicked) return false

        return action == other.action
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun toString(): String {
        return "OnActionClicked(action=$action)"
    }
}
