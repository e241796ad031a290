package app.core

/**
 * The sign-in wizard's consents provider, as its DI type token (SignInConsentsTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface ConsentsProvider
