package app.core

/** What the modular service locator knows of one native module. */
interface ModuleSpec {
    val moduleKey: ModuleDependency
    val requiredModules: Collection<ModuleDependency>
    val optionalModules: Collection<ModuleDependency>
    val moduleFactory: (LocatorPointer) -> LocatorServiceBinding
    val configuratorFactory: () -> CoreConfigurator
}
