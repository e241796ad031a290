package app.core

/**
 * Result of removing a tag from the user's account.
 */
interface KtagRemoveResult
