package app.core

/** Where connecting a tag to a pet stands: idle, connecting, completed, or an error shown. */
interface TagConnectingStatus

object IdleState : TagConnectingStatus

object ConnectingState : TagConnectingStatus

/** The tag's result when it is put on a pet, by the names the tag connecting screen uses. */
typealias KtagConnectionResult = ConnectKtagResult
typealias KtagNoInternet = NoNetworkConnection
/** The tag is blocked (403, code 4): its pet is lost. */
typealias KtagConnectedToLostPet = KtagBlocked
typealias KtagConnectionTimeout = UnknownFailure
typealias KtagDisconnected = KtagNotFound
typealias KtagConnectionLost = KtagOwnedByAnother
