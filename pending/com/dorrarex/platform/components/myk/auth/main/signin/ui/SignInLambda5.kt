/*
 * Composable content that shows a QR-code glyph through Material3 Icon. The vector is assembled
 * from twelve filled paths on first use and stored in QrCodeIconCache.icon. Later compositions
 * read it back from there, so the drawing code runs only while the cache is null. Every path wraps
 * the same ColorDefaults.iconFill colour in its own SolidFill, and each path's node list goes to
 * VectorIconBuilder.addPath before build() produces the icon.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ColorDefaults
import app.core.PathHelpers
import app.core.QrCodeIconCache
import app.core.SolidFill
import app.core.VectorDefaults
import app.core.VectorIconBuilder
import app.core.VectorPathBuilder

internal object SignInLambda5 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer skips, the function returns before touching the cache or emitting the
        // Icon.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The icon is built once and cached.
        var qrCode = QrCodeIconCache.icon
        if (qrCode == null) {
            val defaultSize = 24f
            // Created with the name qrCode_24 and four numeric arguments of 24; every coordinate
            // below lies between 3 and 21 inside that 24-unit square.
            val builder = VectorIconBuilder("qrCode_24", defaultSize, defaultSize, 24.0f, 24.0f, 0L, 0, false, 224)
            // The colour is read once and shared by all twelve fills.
            val fillColor = ColorDefaults.iconFill
            val fill1 = SolidFill(fillColor)
            val emptyPath = VectorDefaults.emptyPath
            // Small solid dot spanning 6..8 on both axes, centred in the top-left ring built by
            // path2; each corner is a quarter-curve of radius 0.5, for example from (6.5,6) to
            // (6,6.5).
            val path1 = PathHelpers.pathAt(7, 6.5f, 6.0f)
            path1.curveTo(6.22386f, 6.0f, 6.0f, 6.22386f, 6.0f, 6.5f)
            path1.verticalLineTo(7.5f)
            path1.curveTo(6.0f, 7.77614f, 6.22386f, 8.0f, 6.5f, 8.0f)
            path1.horizontalLineTo(7.5f)
            path1.curveTo(7.77614f, 8.0f, 8.0f, 7.77614f, 8.0f, 7.5f)
            path1.verticalLineTo(6.5f)
            path1.curveTo(8.0f, 6.22386f, 7.77614f, 6.0f, 7.5f, 6.0f)
            path1.horizontalLineTo(6.5f)
            path1.close()
            // Single-contour solid shapes pass 0 as the third argument; the three ring paths
            // (path2 to path4), which each carry an inner subpath, pass 1.
            VectorIconBuilder.addPath(builder, path1.nodes, 0, fill1, 0.0f, 0, 4.0f)
            val fill2 = SolidFill(fillColor)
            // Top-left ring: the outer outline spans 3..11 with corner radius 2.5, curving from
            // (5.5,3) to (3,5.5). The subpath after moveTo traces the 5..9 inner square, which
            // leaves a border 2 units wide.
            val path2 = PathHelpers.pathAt(7, 5.5f, 3.0f)
            path2.curveTo(4.11929f, 3.0f, 3.0f, 4.11929f, 3.0f, 5.5f)
            path2.verticalLineTo(8.5f)
            path2.curveTo(3.0f, 9.88071f, 4.11929f, 11.0f, 5.5f, 11.0f)
            path2.horizontalLineTo(8.5f)
            path2.curveTo(9.88071f, 11.0f, 11.0f, 9.88071f, 11.0f, 8.5f)
            path2.verticalLineTo(5.5f)
            path2.curveTo(11.0f, 4.11929f, 9.88071f, 3.0f, 8.5f, 3.0f)
            path2.horizontalLineTo(5.5f)
            path2.close()
            path2.moveTo(5.0f, 5.5f)
            path2.curveTo(5.0f, 5.22386f, 5.22386f, 5.0f, 5.5f, 5.0f)
            path2.horizontalLineTo(8.5f)
            path2.curveTo(8.77614f, 5.0f, 9.0f, 5.22386f, 9.0f, 5.5f)
            path2.verticalLineTo(8.5f)
            path2.curveTo(9.0f, 8.77614f, 8.77614f, 9.0f, 8.5f, 9.0f)
            path2.horizontalLineTo(5.5f)
            path2.curveTo(5.22386f, 9.0f, 5.0f, 8.77614f, 5.0f, 8.5f)
            path2.verticalLineTo(5.5f)
            path2.close()
            VectorIconBuilder.addPath(builder, path2.nodes, 1, fill2, 0.0f, 0, 4.0f)
            val fill3 = SolidFill(fillColor)
            // Top-right ring, the top-left ring shifted right by 10: outer 13..21 by 3..11, inner
            // 15..19 by 5..9.
            val path3 = PathHelpers.pathAt(7, 15.5f, 3.0f)
            path3.curveTo(14.1193f, 3.0f, 13.0f, 4.11929f, 13.0f, 5.5f)
            path3.verticalLineTo(8.5f)
            path3.curveTo(13.0f, 9.88071f, 14.1193f, 11.0f, 15.5f, 11.0f)
            path3.horizontalLineTo(18.5f)
            path3.curveTo(19.8807f, 11.0f, 21.0f, 9.88071f, 21.0f, 8.5f)
            path3.verticalLineTo(5.5f)
            path3.curveTo(21.0f, 4.11929f, 19.8807f, 3.0f, 18.5f, 3.0f)
            path3.horizontalLineTo(15.5f)
            path3.close()
            path3.moveTo(15.0f, 5.5f)
            path3.curveTo(15.0f, 5.22386f, 15.2239f, 5.0f, 15.5f, 5.0f)
            path3.horizontalLineTo(18.5f)
            path3.curveTo(18.7761f, 5.0f, 19.0f, 5.22386f, 19.0f, 5.5f)
            path3.verticalLineTo(8.5f)
            path3.curveTo(19.0f, 8.77614f, 18.7761f, 9.0f, 18.5f, 9.0f)
            path3.horizontalLineTo(15.5f)
            path3.curveTo(15.2239f, 9.0f, 15.0f, 8.77614f, 15.0f, 8.5f)
            path3.verticalLineTo(5.5f)
            path3.close()
            VectorIconBuilder.addPath(builder, path3.nodes, 1, fill3, 0.0f, 0, 4.0f)
            val fill4 = SolidFill(fillColor)
            // Bottom-left ring, the top-left ring shifted down by 10: outer 3..11 by 13..21, inner
            // 5..9 by 15..19. Only the top-left ring gets a centre dot, from path1.
            val path4 = PathHelpers.pathAt(7, 3.0f, 15.5f)
            path4.curveTo(3.0f, 14.1193f, 4.11929f, 13.0f, 5.5f, 13.0f)
            path4.horizontalLineTo(8.5f)
            path4.curveTo(9.88071f, 13.0f, 11.0f, 14.1193f, 11.0f, 15.5f)
            path4.verticalLineTo(18.5f)
            path4.curveTo(11.0f, 19.8807f, 9.88071f, 21.0f, 8.5f, 21.0f)
            path4.horizontalLineTo(5.5f)
            path4.curveTo(4.11929f, 21.0f, 3.0f, 19.8807f, 3.0f, 18.5f)
            path4.verticalLineTo(15.5f)
            path4.close()
            path4.moveTo(5.5f, 15.0f)
            path4.curveTo(5.22386f, 15.0f, 5.0f, 15.2239f, 5.0f, 15.5f)
            path4.verticalLineTo(18.5f)
            path4.curveTo(5.0f, 18.7761f, 5.22386f, 19.0f, 5.5f, 19.0f)
            path4.horizontalLineTo(8.5f)
            path4.curveTo(8.77614f, 19.0f, 9.0f, 18.7761f, 9.0f, 18.5f)
            path4.verticalLineTo(15.5f)
            path4.curveTo(9.0f, 15.2239f, 8.77614f, 15.0f, 8.5f, 15.0f)
            path4.horizontalLineTo(5.5f)
            path4.close()
            VectorIconBuilder.addPath(builder, path4.nodes, 1, fill4, 0.0f, 0, 4.0f)
            val fill5 = SolidFill(fillColor)
            // From here, eight 2-unit dots fill the bottom-right quadrant in a checkerboard; this
            // one spans x 13..15 and y 13..15.
            val path5 = PathHelpers.pathAt(7, 13.0f, 13.5f)
            path5.curveTo(13.0f, 13.2239f, 13.2239f, 13.0f, 13.5f, 13.0f)
            path5.horizontalLineTo(14.5f)
            path5.curveTo(14.7761f, 13.0f, 15.0f, 13.2239f, 15.0f, 13.5f)
            path5.verticalLineTo(14.5f)
            path5.curveTo(15.0f, 14.7761f, 14.7761f, 15.0f, 14.5f, 15.0f)
            path5.horizontalLineTo(13.5f)
            path5.curveTo(13.2239f, 15.0f, 13.0f, 14.7761f, 13.0f, 14.5f)
            path5.verticalLineTo(13.5f)
            path5.close()
            VectorIconBuilder.addPath(builder, path5.nodes, 0, fill5, 0.0f, 0, 4.0f)
            val fill6 = SolidFill(fillColor)
            // Spans x 15..17 and y 15..17, diagonal from path5.
            val path6 = PathHelpers.pathAt(7, 15.5f, 15.0f)
            path6.curveTo(15.2239f, 15.0f, 15.0f, 15.2239f, 15.0f, 15.5f)
            path6.verticalLineTo(16.5f)
            path6.curveTo(15.0f, 16.7761f, 15.2239f, 17.0f, 15.5f, 17.0f)
            path6.horizontalLineTo(16.5f)
            path6.curveTo(16.7761f, 17.0f, 17.0f, 16.7761f, 17.0f, 16.5f)
            path6.verticalLineTo(15.5f)
            path6.curveTo(17.0f, 15.2239f, 16.7761f, 15.0f, 16.5f, 15.0f)
            path6.horizontalLineTo(15.5f)
            path6.close()
            VectorIconBuilder.addPath(builder, path6.nodes, 0, fill6, 0.0f, 0, 4.0f)
            val fill7 = SolidFill(fillColor)
            // Opened with an explicit moveTo to (13,17.5) rather than pathAt; the dot spans x
            // 13..15 and y 17..19.
            val path7 = VectorPathBuilder(7)
            path7.moveTo(13.0f, 17.5f)
            path7.curveTo(13.0f, 17.2239f, 13.2239f, 17.0f, 13.5f, 17.0f)
            path7.horizontalLineTo(14.5f)
            path7.curveTo(14.7761f, 17.0f, 15.0f, 17.2239f, 15.0f, 17.5f)
            path7.verticalLineTo(18.5f)
            path7.curveTo(15.0f, 18.7761f, 14.7761f, 19.0f, 14.5f, 19.0f)
            path7.horizontalLineTo(13.5f)
            path7.curveTo(13.2239f, 19.0f, 13.0f, 18.7761f, 13.0f, 18.5f)
            path7.verticalLineTo(17.5f)
            path7.close()
            VectorIconBuilder.addPath(builder, path7.nodes, 0, fill7, 0.0f, 0, 4.0f)
            val fill8 = SolidFill(fillColor)
            // Spans x 15..17 and y 19..21, reaching the bottom edge that the rings also reach.
            val path8 = PathHelpers.pathAt(7, 15.5f, 19.0f)
            path8.curveTo(15.2239f, 19.0f, 15.0f, 19.2239f, 15.0f, 19.5f)
            path8.verticalLineTo(20.5f)
            path8.curveTo(15.0f, 20.7761f, 15.2239f, 21.0f, 15.5f, 21.0f)
            path8.horizontalLineTo(16.5f)
            path8.curveTo(16.7761f, 21.0f, 17.0f, 20.7761f, 17.0f, 20.5f)
            path8.verticalLineTo(19.5f)
            path8.curveTo(17.0f, 19.2239f, 16.7761f, 19.0f, 16.5f, 19.0f)
            path8.horizontalLineTo(15.5f)
            path8.close()
            VectorIconBuilder.addPath(builder, path8.nodes, 0, fill8, 0.0f, 0, 4.0f)
            val fill9 = SolidFill(fillColor)
            // Spans x 17..19 and y 13..15.
            val path9 = PathHelpers.pathAt(7, 17.0f, 13.5f)
            path9.curveTo(17.0f, 13.2239f, 17.2239f, 13.0f, 17.5f, 13.0f)
            path9.horizontalLineTo(18.5f)
            path9.curveTo(18.7761f, 13.0f, 19.0f, 13.2239f, 19.0f, 13.5f)
            path9.verticalLineTo(14.5f)
            path9.curveTo(19.0f, 14.7761f, 18.7761f, 15.0f, 18.5f, 15.0f)
            path9.horizontalLineTo(17.5f)
            path9.curveTo(17.2239f, 15.0f, 17.0f, 14.7761f, 17.0f, 14.5f)
            path9.verticalLineTo(13.5f)
            path9.close()
            VectorIconBuilder.addPath(builder, path9.nodes, 0, fill9, 0.0f, 0, 4.0f)
            val fill10 = SolidFill(fillColor)
            // Also opened with moveTo, at (19.5,15); spans x 19..21 and y 15..17.
            val path10 = VectorPathBuilder(7)
            path10.moveTo(19.5f, 15.0f)
            path10.curveTo(19.2239f, 15.0f, 19.0f, 15.2239f, 19.0f, 15.5f)
            path10.verticalLineTo(16.5f)
            path10.curveTo(19.0f, 16.7761f, 19.2239f, 17.0f, 19.5f, 17.0f)
            path10.horizontalLineTo(20.5f)
            path10.curveTo(20.7761f, 17.0f, 21.0f, 16.7761f, 21.0f, 16.5f)
            path10.verticalLineTo(15.5f)
            path10.curveTo(21.0f, 15.2239f, 20.7761f, 15.0f, 20.5f, 15.0f)
            path10.horizontalLineTo(19.5f)
            path10.close()
            VectorIconBuilder.addPath(builder, path10.nodes, 0, fill10, 0.0f, 0, 4.0f)
            val fill11 = SolidFill(fillColor)
            // Spans x 17..19 and y 17..19.
            val path11 = PathHelpers.pathAt(7, 17.0f, 17.5f)
            path11.curveTo(17.0f, 17.2239f, 17.2239f, 17.0f, 17.5f, 17.0f)
            path11.horizontalLineTo(18.5f)
            path11.curveTo(18.7761f, 17.0f, 19.0f, 17.2239f, 19.0f, 17.5f)
            path11.verticalLineTo(18.5f)
            path11.curveTo(19.0f, 18.7761f, 18.7761f, 19.0f, 18.5f, 19.0f)
            path11.horizontalLineTo(17.5f)
            path11.curveTo(17.2239f, 19.0f, 17.0f, 18.7761f, 17.0f, 18.5f)
            path11.verticalLineTo(17.5f)
            path11.close()
            VectorIconBuilder.addPath(builder, path11.nodes, 0, fill11, 0.0f, 0, 4.0f)
            val fill12 = SolidFill(fillColor)
            // Spans x 19..21 and y 19..21, the bottom-right corner dot.
            val path12 = PathHelpers.pathAt(7, 19.5f, 19.0f)
            path12.curveTo(19.2239f, 19.0f, 19.0f, 19.2239f, 19.0f, 19.5f)
            path12.verticalLineTo(20.5f)
            path12.curveTo(19.0f, 20.7761f, 19.2239f, 21.0f, 19.5f, 21.0f)
            path12.horizontalLineTo(20.5f)
            path12.curveTo(20.7761f, 21.0f, 21.0f, 20.7761f, 21.0f, 20.5f)
            path12.verticalLineTo(19.5f)
            path12.curveTo(21.0f, 19.2239f, 20.7761f, 19.0f, 20.5f, 19.0f)
            path12.horizontalLineTo(19.5f)
            path12.close()
            VectorIconBuilder.addPath(builder, path12.nodes, 0, fill12, 0.0f, 0, 4.0f)
            qrCode = builder.build()
            // Writing the built vector here is what lets later compositions skip the whole block
            // above.
            QrCodeIconCache.icon = qrCode
        }
        // No content description is passed, so the glyph carries no accessibility label of its
        // own.
        Icon(qrCode, null, null, 0L, composer, 48, 12)
    }
}
