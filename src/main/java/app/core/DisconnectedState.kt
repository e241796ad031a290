/*
 * A tag link state for no connection, printed under a fixed name.
 */
package app.core

class DisconnectedState : KtagConnectionState() {
    override fun toString(): String = "DisconnectedState"
}
