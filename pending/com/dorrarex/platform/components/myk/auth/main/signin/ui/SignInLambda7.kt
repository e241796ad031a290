/*
 * Composable content that shows an eye-shaped glyph named passwordshow24 through Material3 Icon.
 * It checks PasswordShowIconCache.icon, builds and stores the two paths only when the cache is
 * null, and passes the cached vector to Icon. Both paths share ColorDefaults.iconFill, and both
 * pass 1 as the third addPath argument because each has an inner subpath.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ColorDefaults
import app.core.PasswordShowIconCache
import app.core.PathHelpers
import app.core.SolidFill
import app.core.VectorDefaults
import app.core.VectorIconBuilder

internal object SignInLambda7 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A skipping composer returns here before the cache is read.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The icon is built once and cached.
        var passwordShow = PasswordShowIconCache.icon
        if (passwordShow == null) {
            val defaultSize = 24f
            val builder = VectorIconBuilder("passwordshow24", defaultSize, defaultSize, 24.0f, 24.0f, 0L, 0, false, 224)
            val fillColor = ColorDefaults.iconFill
            val fill1 = SolidFill(fillColor)
            val emptyPath = VectorDefaults.emptyPath
            // Pupil ring centred at (12,12). The outer circle has radius 4, running from (12,8)
            // round to (8,12) and back. The subpath after moveTo traces radius 2, from (10,12)
            // through (12,10), which leaves a band 2 units wide.
            val path1 = PathHelpers.pathAt(7, 12.0f, 8.0f)
            path1.curveTo(9.79086f, 8.0f, 8.0f, 9.79086f, 8.0f, 12.0f)
            path1.curveTo(8.0f, 14.2091f, 9.79086f, 16.0f, 12.0f, 16.0f)
            path1.curveTo(14.2091f, 16.0f, 16.0f, 14.2091f, 16.0f, 12.0f)
            path1.curveTo(16.0f, 9.79086f, 14.2091f, 8.0f, 12.0f, 8.0f)
            path1.close()
            path1.moveTo(10.0f, 12.0f)
            path1.curveTo(10.0f, 10.8954f, 10.8954f, 10.0f, 12.0f, 10.0f)
            path1.curveTo(13.1046f, 10.0f, 14.0f, 10.8954f, 14.0f, 12.0f)
            path1.curveTo(14.0f, 13.1046f, 13.1046f, 14.0f, 12.0f, 14.0f)
            path1.curveTo(10.8954f, 14.0f, 10.0f, 13.1046f, 10.0f, 12.0f)
            path1.close()
            VectorIconBuilder.addPath(builder, path1.nodes, 1, fill1, 0.0f, 0, 4.0f)
            val fill2 = SolidFill(fillColor)
            // Eye outline spanning x 2..22 and y 5..19. The outer contour runs from the top point
            // (12,5) down the left side through (2,12) to (12,19), then back up the right side
            // through (22,12).
            val path2 = PathHelpers.pathAt(7, 12.0f, 5.0f)
            path2.curveTo(8.94976f, 5.0f, 6.47515f, 6.37913f, 4.78776f, 7.85512f)
            path2.curveTo(3.94184f, 8.59507f, 3.27346f, 9.37617f, 2.80914f, 10.0589f)
            path2.curveTo(2.57745f, 10.3997f, 2.38762f, 10.729f, 2.25165f, 11.0282f)
            path2.curveTo(2.1304f, 11.2951f, 2.0f, 11.6479f, 2.0f, 12.0f)
            path2.curveTo(2.0f, 12.348f, 2.12643f, 12.6981f, 2.246f, 12.9658f)
            path2.curveTo(2.37959f, 13.265f, 2.56647f, 13.5945f, 2.79536f, 13.9358f)
            path2.curveTo(3.25398f, 14.6195f, 3.91596f, 15.4018f, 4.75834f, 16.143f)
            path2.curveTo(6.44019f, 17.6227f, 8.91554f, 19.0f, 12.0f, 19.0f)
            path2.curveTo(15.0707f, 19.0f, 17.5438f, 17.6894f, 19.2341f, 16.2321f)
            path2.curveTo(20.0795f, 15.5033f, 20.7461f, 14.7238f, 21.2089f, 14.0222f)
            path2.curveTo(21.4401f, 13.6718f, 21.6287f, 13.3281f, 21.763f, 13.0083f)
            path2.curveTo(21.8891f, 12.7079f, 22.0f, 12.3522f, 22.0f, 12.0f)
            path2.curveTo(22.0f, 11.644f, 21.8857f, 11.2859f, 21.7576f, 10.9859f)
            path2.curveTo(21.6209f, 10.6659f, 21.4292f, 10.3224f, 21.1952f, 9.97249f)
            path2.curveTo(20.7266f, 9.27186f, 20.0536f, 8.49363f, 19.2046f, 7.76598f)
            path2.curveTo(17.5088f, 6.3124f, 15.0365f, 5.0f, 12.0f, 5.0f)
            path2.close()
            // Inner contour of the outline, from x about 4.01 to 19.9975 and y 7..17. This makes
            // the drawn outline about 2 units thick on every side: 5 to 7 at the top, 2 to 4.01 on
            // the left.
            path2.moveTo(4.0722f, 12.1504f)
            path2.curveTo(4.04197f, 12.0827f, 4.02386f, 12.0338f, 4.01316f, 12.0019f)
            path2.curveTo(4.024f, 11.9704f, 4.04223f, 11.9222f, 4.0725f, 11.8556f)
            path2.curveTo(4.1506f, 11.6837f, 4.2788f, 11.4544f, 4.46296f, 11.1836f)
            path2.curveTo(4.83038f, 10.6433f, 5.38507f, 9.98981f, 6.10453f, 9.36049f)
            path2.curveTo(7.5479f, 8.09794f, 9.57329f, 7.0f, 12.0f, 7.0f)
            path2.curveTo(14.4405f, 7.0f, 16.4682f, 8.05458f, 17.9031f, 9.28449f)
            path2.curveTo(18.6195f, 9.89858f, 19.1695f, 10.5412f, 19.5327f, 11.0843f)
            path2.curveTo(19.7146f, 11.3562f, 19.8409f, 11.5902f, 19.9183f, 11.7715f)
            path2.curveTo(19.9741f, 11.9022f, 19.9919f, 11.9762f, 19.9975f, 12.0011f)
            path2.curveTo(19.992f, 12.0268f, 19.9744f, 12.1019f, 19.9188f, 12.2343f)
            path2.curveTo(19.8427f, 12.4157f, 19.7185f, 12.6495f, 19.5394f, 12.921f)
            path2.curveTo(19.1818f, 13.4631f, 18.639f, 14.1045f, 17.9281f, 14.7174f)
            path2.curveTo(16.5058f, 15.9437f, 14.479f, 17.0f, 12.0f, 17.0f)
            path2.curveTo(9.53484f, 17.0f, 7.51019f, 15.9002f, 6.07945f, 14.6414f)
            path2.curveTo(5.36553f, 14.0133f, 4.81806f, 13.361f, 4.45631f, 12.8217f)
            path2.curveTo(4.27501f, 12.5514f, 4.14897f, 12.3223f, 4.0722f, 12.1504f)
            path2.close()
            VectorIconBuilder.addPath(builder, path2.nodes, 1, fill2, 0.0f, 0, 4.0f)
            passwordShow = builder.build()
            // Once this is set, the path code above does not run again for as long as the cache
            // holds the vector.
            PasswordShowIconCache.icon = passwordShow
        }
        // Rendered without a content description, like the other cached glyphs.
        Icon(passwordShow, null, null, 0L, composer, 48, 12)
    }
}
