package app.core

/** Key of the instrumental network module, which the account core needs. */
object CoreDependencyKey : ModuleDependency {
    val instrumentalNetworkModuleDependencyKey: ModuleDependency get() = this

    override fun toString(): String = "InstrumentalNetworkModuleDependencyKey"
}
