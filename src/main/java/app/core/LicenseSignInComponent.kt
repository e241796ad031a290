package app.core

/**
 * The sign-in wizard's license sign in component, as its DI type token (SsoSignInFourthDependencyToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface LicenseSignInComponent
