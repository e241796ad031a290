package app.core

/** The native modular service locator: configures its modules and hands them out by type. */
interface ModularServiceLocator {
    fun configureModules(): Result<Unit>

    fun forEachModuleInDependencyOrder(function: (CoreConfigurator) -> Unit)

    fun <T> getModule(moduleType: Class<T>): T
}
