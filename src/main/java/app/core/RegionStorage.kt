package app.core

/**
 * The sign-in wizard's region storage, as its DI type token (RegionStorageTypeToken) names it; no binding in
 * any file builds it, and no file calls a member of it.
 */
interface RegionStorage
