package app.core

/** Told when the account's profile (alias, master account) changes. */
interface UcpAccountProfileInfoChangeListener {
    fun onProfileInfoChanged(alias: String, isMaster: Boolean, masterAlias: String?)
}
