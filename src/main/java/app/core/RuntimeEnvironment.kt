package app.core

/**
 * The sign-in wizard's runtime environment, as its DI type token (MykMain6TypeTokenB) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface RuntimeEnvironment
