package app.core

/**
 * The sign-in wizard's sign up use case, as its DI type token (SignUpUseCaseTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface SignUpUseCase
