package app.core

/** Ends a tag's call to the phone (a tag whose button asks the phone to ring). */
interface KtagCallingScopeManager {
    fun endKtagCalling()
}
