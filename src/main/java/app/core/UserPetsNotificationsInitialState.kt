package app.core

/**
 * The user's pets' notifications before they were first read.
 */
object UserPetsNotificationsInitialState
