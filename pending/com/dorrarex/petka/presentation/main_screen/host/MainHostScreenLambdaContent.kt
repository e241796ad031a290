/*
 * Casts the CreatedEvent's screen to ComposableScreen, not BaseScreen, and calls its Content
 * unless the test below returns early.
 */
package com.dorrarex.petka.presentation.main_screen.host

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ComposableScreen
import app.core.CreatedEvent

internal class MainHostScreenLambdaContent(private val p1: CreatedEvent) :
    Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((p2 and 0xb) == 2) {
            // With the mask 0xb, p2 = 2 reaches this point, while p2 = 3 stays 3 after masking and
            // always goes on to Content.
            val composer = p1 as e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        (this.p1.screen as ComposableScreen).Content(w.c, p1, 0x46)
    }
}
