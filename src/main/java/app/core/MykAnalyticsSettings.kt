package app.core

/**
 * The sign-in wizard's myk analytics settings, as its DI type token (MykMain6TypeTokenA) names it; no binding in
 * any file builds it, and no file calls a member of it.
 */
interface MykAnalyticsSettings
