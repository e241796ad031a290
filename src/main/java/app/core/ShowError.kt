/*
 * Auth event carrying the AuthErrorDialogType of an error to show.
 */
package app.core

data class ShowError(
    val type: AuthErrorDialogType
): AuthEvent
