/*
 * Bundles a screen factory, default params, navigation hosts and description.
 */
package app.core

data class ScreenRegistration(
    val factory: ScreenFactory3?,
    val defaultParams: ScreenParams2?,
    val navigationHosts: Map<Any, HostBackStackContainer>,
    val description: String?,
)
