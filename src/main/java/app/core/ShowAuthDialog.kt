/*
 * Auth screen action asking to show a dialog; the type may be null.
 */
package app.core

data class ShowAuthDialog(
  val type: MykAuthDialogType?,
) : AuthScreenAction
