package app.core

/**
 * The sign-in wizard's myk license interactor, as its DI type token (SignInLicenseInteractorTypeToken) names it; no binding in
 * any file builds it, and no file calls a member of it.
 */
interface MykLicenseInteractor
