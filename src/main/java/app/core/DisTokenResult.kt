package app.core

/** The account's current access token (DIS token), or why there is none. */
sealed interface DisTokenResult
