/*
 * Abstract module spec that keeps its key, required and optional dependencies, and the factories
 * for its T binding and its configurator exactly as given.
 */
package app.core

public abstract class ModuleDescriptor<T : LocatorServiceBinding> public constructor(override val moduleKey: ModuleDependency
        , override val requiredModules: Collection<ModuleDependency>
        , override val optionalModules: Collection<ModuleDependency>
        , override val moduleFactory: (LocatorPointer) -> T
        , override val configuratorFactory: () -> CoreConfigurator) : ModuleSpec {
}
