/*
 * Describes a dialog: an optional icon, title and text, and a confirm-button label.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.presentation.R

public data class DialogInfo(
    public val iconId: Int?,
    public val title: TextResource?,
    public val text: TextResource?,
    public val confirmButtonTextId: TextResource,
) {
    /**
     * Leaves out the icon and uses the activation dialog's confirm string as the button label.
     */
    public constructor(title: TextResource?, text: TextResource?) :
        this(null, title, text, StringResource(R.string.platform__myk__auth__activation__activation_dialog_confirm))
}
