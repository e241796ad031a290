/*
 * Composable content that shows the eye glyph crossed by a diagonal slash, named passwordHide_24,
 * through Material3 Icon. It uses the same cache-then-build flow, keyed on
 * PasswordHideIconCache.icon. Four paths are added: two node lists assembled by hand from
 * MoveNode, LineNode, CurveNode and CloseNode.INSTANCE, and two built through PathHelpers.pathAt.
 * The outline and pupil are cut where the slash crosses them, so the outline is split between
 * path2 and path3, and an upper-right piece of the pupil stands alone in the last node list.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.CloseNode
import app.core.ColorDefaults
import app.core.CurveNode
import app.core.LineNode
import app.core.MoveNode
import app.core.PasswordHideIconCache
import app.core.PathHelpers
import app.core.SolidFill
import app.core.VectorDefaults
import app.core.VectorIconBuilder

internal object SignInLambda8 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The icon is built once and cached.
        var passwordHide = PasswordHideIconCache.icon
        if (passwordHide == null) {
            val defaultSize = 24f
            val builder = VectorIconBuilder("passwordHide_24", defaultSize, defaultSize, 24.0f, 24.0f, 0L, 0, false, 224)
            val fillColor = ColorDefaults.iconFill
            val fill1 = SolidFill(fillColor)
            val emptyPath = VectorDefaults.emptyPath
            // Built as a raw node list with initial capacity 32 instead of a path helper, and
            // handed straight to addPath.
            val nodes1 = ArrayList<Any>(32)
            nodes1.add(MoveNode(3.71197f, 2.29779f))
            nodes1.add(LineNode(3.00013f, 2.99987f))
            nodes1.add(LineNode(3.71197f, 2.29779f))
            // This same CloseNode.INSTANCE reference also closes nodes4 further down.
            val close = CloseNode.INSTANCE
            nodes1.add(close)
            VectorIconBuilder.addPath(builder, nodes1, 0, fill1, 0.0f, 0, 4.0f)
            val fill2 = SolidFill(fillColor)
            // The slash and the left and lower part of the eye outline form one contour. It starts
            // with a rounded cap near (2.3,2.3) and runs down the diagonal past (5.69,7.14). It
            // follows the outline's left side to (12,19), reaches a second cap near (21.7,21.7),
            // then returns along the slash.
            val path2 = PathHelpers.pathAt(7, 3.71197f, 2.29779f)
            path2.curveTo(3.32414f, 1.90458f, 2.69099f, 1.90021f, 2.29779f, 2.28803f)
            path2.curveTo(1.90458f, 2.67586f, 1.90021f, 3.30901f, 2.28803f, 3.70221f)
            path2.lineTo(2.81588f, 4.2369f)
            path2.curveTo(3.1559f, 4.58116f, 3.64829f, 5.07941f, 4.2579f, 5.69553f)
            path2.curveTo(4.6814f, 6.12355f, 5.16148f, 6.60848f, 5.68636f, 7.13818f)
            // From (4.79,7.86) to (12,19) these curves repeat SignInLambda7's outer eye contour,
            // so a change to one eye shape needs the same change here.
            path2.curveTo(5.36603f, 7.37069f, 5.06618f, 7.61159f, 4.78776f, 7.85512f)
            path2.curveTo(3.94184f, 8.59507f, 3.27346f, 9.37617f, 2.80914f, 10.0589f)
            path2.curveTo(2.57745f, 10.3997f, 2.38762f, 10.729f, 2.25165f, 11.0282f)
            path2.curveTo(2.1304f, 11.2951f, 2.0f, 11.6479f, 2.0f, 12.0f)
            path2.curveTo(2.0f, 12.348f, 2.12643f, 12.6981f, 2.246f, 12.9658f)
            path2.curveTo(2.37959f, 13.265f, 2.56647f, 13.5945f, 2.79536f, 13.9358f)
            path2.curveTo(3.25398f, 14.6195f, 3.91596f, 15.4018f, 4.75834f, 16.143f)
            path2.curveTo(6.44019f, 17.6227f, 8.91554f, 19.0f, 12.0f, 19.0f)
            path2.curveTo(13.6994f, 19.0f, 15.2158f, 18.5986f, 16.5178f, 17.993f)
            path2.curveTo(17.9062f, 19.3702f, 19.2046f, 20.6492f, 20.3029f, 21.717f)
            path2.curveTo(20.6989f, 22.102f, 21.332f, 22.0931f, 21.717f, 21.6971f)
            path2.curveTo(22.102f, 21.3011f, 22.0931f, 20.668f, 21.6971f, 20.283f)
            path2.curveTo(18.7038f, 17.3729f, 14.2093f, 12.8784f, 10.4591f, 9.10735f)
            path2.curveTo(8.58481f, 7.22269f, 6.89793f, 5.52019f, 5.6796f, 4.28885f)
            path2.curveTo(5.07046f, 3.67319f, 4.57847f, 3.17535f, 4.23881f, 2.83146f)
            path2.lineTo(3.71197f, 2.29779f)
            path2.close()
            path2.moveTo(3.71197f, 2.29779f)
            path2.curveTo(3.71197f, 2.29779f, 3.70973f, 2.29999f, 3.00013f, 2.99987f)
            path2.lineTo(3.71197f, 2.29779f)
            path2.close()
            // Inner subpath that joins the lower-left inner edge of the outline to the outer edge
            // of the pupil; it starts at (13.99,15.47) and runs round through (8,12).
            path2.moveTo(14.9827f, 16.4671f)
            path2.curveTo(14.6526f, 16.1383f, 14.3198f, 15.8065f, 13.9857f, 15.4731f)
            path2.curveTo(13.4006f, 15.8083f, 12.7227f, 16.0f, 12.0f, 16.0f)
            path2.curveTo(9.79086f, 16.0f, 8.0f, 14.2091f, 8.0f, 12.0f)
            path2.curveTo(8.0f, 11.2737f, 8.19355f, 10.5927f, 8.53189f, 10.0056f)
            path2.curveTo(8.04252f, 9.51324f, 7.56825f, 9.03564f, 7.11438f, 8.57828f)
            path2.curveTo(6.75206f, 8.82522f, 6.41484f, 9.08905f, 6.10453f, 9.36049f)
            path2.curveTo(5.38507f, 9.98981f, 4.83038f, 10.6433f, 4.46296f, 11.1836f)
            path2.curveTo(4.2788f, 11.4544f, 4.1506f, 11.6837f, 4.0725f, 11.8556f)
            path2.curveTo(4.04223f, 11.9222f, 4.024f, 11.9704f, 4.01316f, 12.0019f)
            path2.curveTo(4.02386f, 12.0338f, 4.04197f, 12.0827f, 4.0722f, 12.1504f)
            path2.curveTo(4.14897f, 12.3223f, 4.27501f, 12.5514f, 4.45631f, 12.8217f)
            path2.curveTo(4.81806f, 13.361f, 5.36553f, 14.0133f, 6.07945f, 14.6414f)
            path2.curveTo(7.51019f, 15.9002f, 9.53484f, 17.0f, 12.0f, 17.0f)
            path2.curveTo(13.0851f, 17.0f, 14.0836f, 16.7976f, 14.9827f, 16.4671f)
            path2.close()
            // Lower-left part of the pupil's inner disc, bounded by the radius-2 arc from (10,12)
            // to (12,14) and closed back along the slash side.
            path2.moveTo(10.0541f, 11.5359f)
            path2.curveTo(10.0187f, 11.6848f, 10.0f, 11.8402f, 10.0f, 12.0f)
            path2.curveTo(10.0f, 13.1046f, 10.8954f, 14.0f, 12.0f, 14.0f)
            path2.curveTo(12.1579f, 14.0f, 12.3116f, 13.9817f, 12.459f, 13.9471f)
            path2.curveTo(11.647f, 13.1344f, 10.8391f, 12.3242f, 10.0541f, 11.5359f)
            path2.close()
            path2.moveTo(3.00013f, 2.99987f)
            path2.curveTo(2.28816f, 3.70209f, 2.28803f, 3.70221f, 2.28803f, 3.70221f)
            path2.lineTo(3.00013f, 2.99987f)
            path2.close()
            // Passes 1 as the third argument. In all three icons, every path with more than one
            // subpath passes 1.
            VectorIconBuilder.addPath(builder, path2.nodes, 1, fill2, 0.0f, 0, 4.0f)
            val fill3 = SolidFill(fillColor)
            // Right and upper part of the eye outline as one closed band. It follows the inner
            // edge from (11.19,7.04) round to (18.41,14.27), crosses to the outer edge at
            // (19.83,15.68), then follows the outer edge back over the top through (12,5).
            val path3 = PathHelpers.pathAt(7, 9.48334f, 5.32012f)
            path3.curveTo(10.0174f, 5.85876f, 10.5901f, 6.43605f, 11.1909f, 7.04093f)
            path3.curveTo(11.4552f, 7.0141f, 11.725f, 7.0f, 12.0f, 7.0f)
            path3.curveTo(14.4405f, 7.0f, 16.4682f, 8.05458f, 17.9031f, 9.28449f)
            path3.curveTo(18.6195f, 9.89858f, 19.1695f, 10.5412f, 19.5327f, 11.0843f)
            path3.curveTo(19.7146f, 11.3562f, 19.8409f, 11.5902f, 19.9183f, 11.7715f)
            path3.curveTo(19.9741f, 11.9022f, 19.9919f, 11.9762f, 19.9975f, 12.0011f)
            path3.curveTo(19.992f, 12.0268f, 19.9744f, 12.1019f, 19.9188f, 12.2343f)
            path3.curveTo(19.8427f, 12.4157f, 19.7185f, 12.6495f, 19.5394f, 12.921f)
            path3.curveTo(19.2674f, 13.3333f, 18.8883f, 13.8031f, 18.4096f, 14.274f)
            path3.curveTo(18.89f, 14.7523f, 19.3643f, 15.2237f, 19.8283f, 15.6839f)
            path3.curveTo(20.3968f, 15.1224f, 20.8606f, 14.5503f, 21.2089f, 14.0222f)
            path3.curveTo(21.4401f, 13.6718f, 21.6287f, 13.3281f, 21.763f, 13.0083f)
            path3.curveTo(21.8891f, 12.7079f, 22.0f, 12.3522f, 22.0f, 12.0f)
            path3.curveTo(22.0f, 11.644f, 21.8857f, 11.2859f, 21.7576f, 10.9859f)
            path3.curveTo(21.6209f, 10.6659f, 21.4292f, 10.3224f, 21.1952f, 9.97249f)
            path3.curveTo(20.7266f, 9.27186f, 20.0536f, 8.49363f, 19.2046f, 7.76598f)
            path3.curveTo(17.5088f, 6.3124f, 15.0365f, 5.0f, 12.0f, 5.0f)
            path3.curveTo(11.1104f, 5.0f, 10.2698f, 5.11731f, 9.48334f, 5.32012f)
            path3.close()
            // A single contour, so 0 is passed, as for the solid paths in the other icons.
            VectorIconBuilder.addPath(builder, path3.nodes, 0, fill3, 0.0f, 0, 4.0f)
            val fill4 = SolidFill(fillColor)
            val nodes4 = ArrayList<Any>(32)
            // Upper-right segment of the pupil's outer circle: a near-straight edge from
            // (12.35,8.20) to (16.00,11.87), then the radius-4 arc back to (12.15,8.00) and a line
            // to the start.
            nodes4.add(MoveNode(12.3465f, 8.20378f))
            nodes4.add(CurveNode(13.5141f, 9.37781f, 14.7537f, 10.622f, 15.9978f, 11.8666f))
            nodes4.add(CurveNode(15.929f, 9.76786f, 14.2435f, 8.07813f, 12.1465f, 8.00263f))
            nodes4.add(LineNode(12.3465f, 8.20378f))
            nodes4.add(close)
            VectorIconBuilder.addPath(builder, nodes4, 0, fill4, 0.0f, 0, 4.0f)
            passwordHide = builder.build()
            // The cache is written only after all four paths are in the built vector.
            PasswordHideIconCache.icon = passwordHide
        }
        // No content description, as for the open-eye glyph.
        Icon(passwordHide, null, null, 0L, composer, 48, 12)
    }
}
