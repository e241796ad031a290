package app.core

/**
 * A licence of the account's licences list, as its DI type token (LicenseTypeToken) names it; the binding
 * that reads it is another revision's and waits in pending/, and no built file reads a field of it yet.
 */
class License
