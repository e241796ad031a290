/*
 * Dialog event carrying an error dialog action; toString prints it as OnActionClicked.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

data class OnActionClicked2(val action: ErrorDialogAction) : DialogEvent3 {
    override fun toString(): String = "OnActionClicked(action=$action)"
}
