package app.core

/**
 * Declared as a subclass so the type argument survives erasure.
 */
class InjectedComponentHolder() : TypeToken<InjectedComponent>() {
    constructor(i: Int) : this()
}
