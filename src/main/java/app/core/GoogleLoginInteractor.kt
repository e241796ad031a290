package app.core

/**
 * The sign-in wizard's google login interactor, as its DI type token (SsoSignInAltEightToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface GoogleLoginInteractor
