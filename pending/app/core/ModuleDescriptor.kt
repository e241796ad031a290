package app.core

/**
 * Holds a module key, required and optional modules, and both factories.
 */
public abstract class ModuleDescriptor public constructor(@JvmField val moduleKey: ModuleDependency
        , @JvmField val requiredModules: Collection<*>
        , @JvmField val optionalModules: Collection<*>
        , @JvmField val moduleFactory: Function1<*, *>
        , @JvmField val configuratorFactory: Function0<*>) : ModuleSpec {
}
