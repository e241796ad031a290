package app.core

/**
 * The steps screens' factory (StepsComponentScreenFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class JsContextCreator(@JvmField val dependencies: JsContext)
