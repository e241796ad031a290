/*
 * Casts the CreatedEvent's screen to BaseScreen and calls its Content, unless the flag test and
 * the y() result below lead to an early return.
 */
package com.dorrarex.petka.presentation.main_screen.host

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.CreatedEvent

/**
 * Inside invoke the parameter p1 shadows this field, so the event must be reached as this.p1.
 */
internal class MainHostComponentScreenLambdaContent(private val p1: CreatedEvent) :
    Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((p2 and 0xb) == 2) {
            val composer = p1 as e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        (this.p1.screen as BaseScreen).Content(w.c, p1, 0x46)
    }
}
