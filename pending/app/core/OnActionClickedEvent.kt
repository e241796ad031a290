/*
 * Dialog event carrying the ErrorDialogAction that was clicked. Two events are equal exactly when
 * their actions are equal, hashCode follows the action, and toString prints the shorter name
 * OnActionClicked.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

public class OnActionClickedEvent(public val action: ErrorDialogAction) : DialogEvent {
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is OnActionClickedEvent && this.action == (other as OnActionClickedEvent).action
    }

    public override fun hashCode(): Int {
        return this.action.hashCode()
    }

    public override fun toString(): String {
        return "OnActionClicked(action=" + this.action + ")"
    }
}
