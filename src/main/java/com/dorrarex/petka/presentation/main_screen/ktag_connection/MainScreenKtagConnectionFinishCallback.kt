/*
 * Each invocation simply calls the wrapped onFinish callback once.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

internal class MainScreenKtagConnectionFinishCallback(
    private val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onFinish()
    }
}
