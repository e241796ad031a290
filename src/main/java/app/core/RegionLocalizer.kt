package app.core

/**
 * The sign-in wizard's region localizer, as its DI type token (RegionLocalizerTypeToken) names it; no binding in
 * any file builds it, and no file calls a member of it.
 */
interface RegionLocalizer
