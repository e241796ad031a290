package app.core

/**
 * The sign-in wizard's account info interactor, as its DI type token (MykMain1RepositoryTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface AccountInfoInteractor
