package app.core

/**
 * The lost-mode-on screen's view model factory (LostModeTurningOnViewModelFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class ParameterSetCreator(@JvmField val dependencies: ParameterSet)
