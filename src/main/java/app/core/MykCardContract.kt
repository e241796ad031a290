package app.core

/** What the account card tells its store: sign in, the account's menu and its items. */
interface MykCardIntent

data object CardSignInClicked : MykCardIntent
data object ShowActions : MykCardIntent
data object HideActions : MykCardIntent
data object AccountClicked : MykCardIntent
data object ManageAccountClicked : MykCardIntent
data object DeleteAccountClicked : MykCardIntent

/** What the card's bootstrapper finds: whether the device is signed in, and the account's email. */
interface MykCardBootstrapperAction

data object ConnectedAction : MykCardBootstrapperAction
data object DisconnectedAction : MykCardBootstrapperAction
data class EmailAction(val email: String) : MykCardBootstrapperAction

/** A change of the card. */
interface MykCardMessage

data class ConnectionMessage(val isConnected: Boolean) : MykCardMessage
data class EmailMessage(val email: String) : MykCardMessage
data class ActionsVisibilityMessage(val isVisible: Boolean) : MykCardMessage

/** Where the card sends the person. */
interface MykCardLabel

data object OpenSignInLabel : MykCardLabel
data object OpenAccountLabel : MykCardLabel
data class OpenUrlLabel(val url: String) : MykCardLabel
data class ShowDialogLabel(val dialog: Any) : MykCardLabel

/** The card's error dialog: the portal's error code; whether it was handled. */
data class AuthErrorDialog(val code: Int, val isHandled: Boolean)

/** The account card: signed in or not, the account's email, whether its menu is open. */
data class MykCardState(val isConnected: Boolean = false, val email: String = "", val isActionsVisible: Boolean = false)

/** The account's portal pages the card's menu opens. */
val ManageAccountRequest: PortalRequest = PortalRequest.MyKaspersky
val DeleteAccountRequest: PortalRequest = PortalRequest.DeleteAccount

/** The account's email, as the card reads it. */
val OwnerProfileUser.mail: String get() = email
