package app.core

/** Key of the network state notifier module. */
object InstrumentalNetworkNotifierDependencyKey : ModuleDependency {
    val instrumentalNetworkNotifierModuleDependencyKey: ModuleDependency get() = this

    override fun toString(): String = "InstrumentalNetworkNotifierModuleDependencyKey"
}
