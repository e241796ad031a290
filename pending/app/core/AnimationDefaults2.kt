/*
 * Holds constant defaults: four equal 0.5 thresholds, and a table mapping nine keys to floats
 * between 0.01 and 1.
 */
package app.core

import androidx.compose.animation.core.i

object AnimationDefaults2 {

    val defaultThresholds: FloatQuad = FloatQuad(
        0.5f, 0.5f, 0.5f, 0.5f
    )

    val defaultDurations: Map<*, Float> = mapOf(
        i.b to 1f,
        i.h to 1f,
        i.g to 1f,
        i.a to 0.01f,
        i.i to 0.5f,
        i.e to 0.5f,
        i.f to 0.5f,
        i.c to 0.1f,
        i.d to 0.1f,
    )

}
