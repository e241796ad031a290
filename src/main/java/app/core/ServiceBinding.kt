package app.core

/**
 * The module a service locator hands out (ServiceLocatorModuleProvider asks for it; DurationBase
 * implements it); the type token ServiceBindingHolder keys it. No built file calls a member yet.
 */
interface ServiceBinding
