/*
 * Draws a close (X) icon. On first use it builds a 24 by 24 filled vector from one closed
 * twelve-point path and stores it in EmptyArrays.filledClose. Later calls reuse that vector before
 * handing it to b1.b.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.material3.b1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.Color2
import app.core.EmptyArrays
import app.core.ImageVectorBuilder
import app.core.PathNodesBuilder
import app.core.SolidBrush

private object ErrorSnackbarCloseIcon : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The "Filled.Close" vector is built once and then cached
        var filled_Close = EmptyArrays.filledClose
        // The field is read once into a local. After a build, the local holds the result, so the
        // non-null assertion below holds on both paths.
        if (filled_Close == null) {
            val builder = ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(Color2.DEFAULT_FILL)
            val path = PathNodesBuilder(7)
            // The twelve points trace an X. Each arm runs between outer points 1.41 apart near a
            // corner and inner points at 12 ± 1.41, so the cross is centred at (12, 12).
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes as ArrayList<*>, 0, fill, 1.0f, 2, 1.0f)
            filled_Close = builder.build()
            EmptyArrays.filledClose = filled_Close
        }
        b1.b(filled_Close!!, null, null, 0L, p1, 48, 12)
    }
}
