/*
 * Supplies the host's starting navigation stack: a fresh single-entry list holding
 * MainComponentScreenParams.
 */
package com.dorrarex.petka.presentation.main_screen.host

import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import app.core.ScreenParams2

object MainHostStackProvider : () -> List<ScreenParams2> {

    override fun invoke(): List<ScreenParams2> {
        return listOf(MainComponentScreenParams)
    }
}
