/*
 * Pairs an error activation action with an Int text value.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction

internal data class ActionData(val action: ErrorActivationAction, val text: Int)
