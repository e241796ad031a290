/*
 * Activation message holding optional dialog info, built by the secondary constructor from
 * resource ids.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.presentation.R

internal data class ResultReceived(val dialogInfo: DialogInfo?) : ActivationMessage {
    /**
     * text is wrapped only when non-null; the confirm button always uses the fixed activation
     * confirm string.
     */
    constructor(
        title: Int?,
        text: Int?
    ) : this(
        dialogInfo = DialogInfo(
            title,
            null,
            text?.let { TextResource(it) },
            TextResource(R.string.platform__myk__auth__activation__activation_dialog_confirm)
        )
    )
}
