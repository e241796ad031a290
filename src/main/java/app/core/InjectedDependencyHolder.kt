package app.core

/**
 * Declared as a subclass so the type argument survives erasure.
 */
class InjectedDependencyHolder() : TypeToken<InjectedDependency>() {
    /**
     * The Int is ignored, so both constructors build the same token.
     */
    constructor(i: Int) : this()
}
