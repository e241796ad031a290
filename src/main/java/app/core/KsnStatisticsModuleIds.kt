package app.core

/** Keys of the KSN statistics modules. */
object KsnStatisticsModuleIds {
    val KSN_STATISTICS: ModuleDependency = object : ModuleDependency {
        override fun toString(): String = "KsnStatisticsModuleKey"
    }
}
