package app.core

/** The account's login email as kept by the account part (empty when none). */
data class EmailValue(val email: String)
