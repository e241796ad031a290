package app.core

/** Key of the service module that is set up after the KSN core. */
object ServiceModuleKey : ModuleDependency {
    override fun toString(): String = "ServiceModuleKey"
}
