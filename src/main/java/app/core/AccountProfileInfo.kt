package app.core

/** The account's profile: its alias and, for a family member, the master account's alias. */
data class AccountProfileInfo(val alias: String, val masterAlias: String?, val isMaster: Boolean)
