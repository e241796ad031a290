package app.core

/**
 * The sign-in wizard's restore entitlements provider, as its DI type token (RestoreTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface RestoreEntitlementsProvider
