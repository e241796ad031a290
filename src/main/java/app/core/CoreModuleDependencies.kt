package app.core

/** Key of the KSN discovery module, which the account core and the statistics need. */
object CoreModuleDependencies : ModuleDependency {
    val CORE_DEPENDENCY: ModuleDependency get() = this

    override fun toString(): String = "KsnDiscoveryModuleKey"
}
