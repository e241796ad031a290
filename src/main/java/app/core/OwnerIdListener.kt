package app.core

/** Told when the account's owner id changes. */
interface OwnerIdListener {
    fun onUcpOwnerIdChanged(ucpOwnerId: String?)
}
