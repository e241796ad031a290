package app.core

/**
 * The sign-in wizard's myk sign up service, as its DI type token (ServiceTypeCapture) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface MykSignUpService
