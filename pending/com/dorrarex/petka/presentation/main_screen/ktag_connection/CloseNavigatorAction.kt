/*
 * Adapts a Navigator into a no-argument callback, so that each invocation calls close() on that
 * same navigator.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import ru.drabeno.core.navigation.navigator.Navigator

internal class CloseNavigatorAction(
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        navigator.close()
    }
}
