package app.core

/**
 * The sign-in wizard's myk sign up repository, as its DI type token (DependencyTypeCapture, RepositoryTypeCapture) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface MykSignUpRepository
