/*
 * Invoking it closes the navigator it was built with, the same as CloseNavigatorAction.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import ru.drabeno.core.navigation.navigator.Navigator

internal class RenderCloseNavigatorAction(
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        navigator.close()
    }
}
