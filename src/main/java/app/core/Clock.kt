package app.core

/**
 * The sign-in wizard's clock, as its DI type token (AutoLoginProviderClockToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface Clock
