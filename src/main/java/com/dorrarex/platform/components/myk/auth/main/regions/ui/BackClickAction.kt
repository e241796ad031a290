/*
 * Forwards each call to onBackClicked; BackNavigationIcon remembers it as the button's click
 * handler.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

internal class BackClickAction(private val onBackClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onBackClicked()
}
