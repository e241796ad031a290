/*
 * Navigation event that carries uisToken and the selected ProviderType.
 */
package app.core

internal data class SsoSignUpNav(
    val uisToken: String,
    val selectedProviderType: ProviderType,
) : NavEvent
