/*
 * Action event asking to show an auto-login dialog of the given type.
 */
package app.core

data class ShowAutoLoginDialog(val autoLoginDialogType: AutoLoginDialogType) : ActionEvent
