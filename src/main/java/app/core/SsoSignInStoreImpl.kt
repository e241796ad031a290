package app.core

/**
 * The sign-in wizard's sso sign in store impl, as its DI type token (SsoSignInAltTwoToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface SsoSignInStoreImpl
