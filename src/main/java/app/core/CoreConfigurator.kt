package app.core

/**
 * Registers one native module's dependencies in the service locator, in two phases: phase 1 for
 * every module first, then phase 2.
 */
interface CoreConfigurator {
    fun phase1RegisterPureDependencies(locatorNativePointer: LocatorPointer)

    fun phase2RegisterDependentDependencies(locatorNativePointer: LocatorPointer)
}
