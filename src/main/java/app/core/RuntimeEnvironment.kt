package app.core

/**
 * The sign-in wizard's runtime environment, as its DI type token (MykMain6TypeTokenB) names it; no binding in
 * any file builds it, and no file calls a member of it.
 */
interface RuntimeEnvironment
