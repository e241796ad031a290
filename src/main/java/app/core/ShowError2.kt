/*
 * AuthScreenEvent carrying an error dialog type; toString prints it under the name ShowError.
 */
package app.core

public data class ShowError2(public val mykAuthErrorDialogType: MykAuthErrorDialogType): AuthScreenEvent {
    override fun toString(): String = "ShowError(mykAuthErrorDialogType=$mykAuthErrorDialogType)"
}
