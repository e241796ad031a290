package app.core

/** Registration with an account completed and connected. */
typealias AuthSucceeded = MykConnectedState

/** Registration with an account completed (not connected just now). */
typealias AuthFinished = MykDisconnectedState

/** Whether the status is settled (not in the middle of registering, connecting or unregistering). */
fun MykConnectionStatus?.isRelevant(): Boolean =
    this is UnregisteredState || this is MykConnectedState || this is MykDisconnectedState
