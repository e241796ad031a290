/*
 * Combines boxScope and the caller's modifier into one modifier, then hands it to c.b together
 * with a TrackOnDrawLambda kept by the composer across calls. The block reads its color from
 * trackOnColor at draw time, not here.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.c
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.am
import app.core.ao2
import app.core.hg0
import app.core.ow8
import app.core.te
import app.core.vl5
import app.core.wy0

internal class ProgressSwitchTrackContent(
    private val boxScope: hg0,
    private val modifier: vl5,
    private val trackOnColor: ow8<wy0>,
) : Function3<am, d, Int, Unit> {
    override fun invoke(scope: am, rawComposer: d, flags: Int) {
        val modifier = boxScope.a(this.modifier, te.e).m0(w.c)
        val composer = rawComposer as e
        composer.Z(570270095)
        val changed = composer.g(trackOnColor)
        val colorState = trackOnColor
        // Reuse the remembered draw block unless the color state changed
        var drawBlock = composer.K()
        // A new block is also built when composer.K() returned d.a.a, not only on a color change.
        // The new block is then stored with composer.j0.
        if (changed || drawBlock == d.a.a) {
            drawBlock = TrackOnDrawLambda(colorState)
            composer.j0(drawBlock)
        }
        composer.q(false)

        c.b(modifier, drawBlock as Function1<ao2, Unit>, composer, 0)
    }
}
