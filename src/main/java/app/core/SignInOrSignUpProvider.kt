package app.core

/**
 * The sign-in wizard's sign in or sign up provider, as its DI type token (SignInOrSignUpTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface SignInOrSignUpProvider
