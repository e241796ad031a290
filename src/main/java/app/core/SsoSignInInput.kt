package app.core

/**
 * The sign-in wizard's sso sign in input, as its DI type token (SsoSignInAltOneToken, SsoSignInInputTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface SsoSignInInput
