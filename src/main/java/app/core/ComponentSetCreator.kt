package app.core

/**
 * The full profile's view model factory (ViewProfileViewModelFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class ComponentSetCreator(@JvmField val dependencies: ComponentProviderSet)
