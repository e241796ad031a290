/*
 * Chooses the ripple alpha and the default ripple color from the current content color and the
 * theme's lightness. Both are read from composition locals through the composer.
 */
package app.core;

public final class ThemeContentColors implements ThemeColorProvider {
    public static final ThemeContentColors INSTANCE = new ThemeContentColors();

    @Override
    public final RippleOpacity rippleAlpha(androidx.compose.runtime.d composer) {
        androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
        composerImpl.Y(112776173);
        long rgba = ((Color2) composerImpl.k(androidx.compose.material.c0.a)).value;
        // In a light theme, a content color whose value from b.v exceeds 0.5 selects c1.e, and any
        // other selects c1.f. A dark theme always selects c1.g.
        RippleOpacity rippleAlpha = ((ThemeState) composerImpl.k(androidx.compose.material.u.a)).isLight()
                ? ((double) androidx.compose.ui.graphics.b.v(rgba) > 0.5d ? androidx.compose.material.c1.e : androidx.compose.material.c1.f)
                : androidx.compose.material.c1.g;
        composerImpl.q(false);
        return rippleAlpha;
    }

    @Override
    public final long defaultColor(androidx.compose.runtime.d composer) {
        androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
        composerImpl.Y(-1599906584);
        Color2 contentColor = (Color2) composerImpl.k(androidx.compose.material.c0.a);
        long rgba = contentColor.value;
        boolean isLight = ((ThemeState) composerImpl.k(androidx.compose.material.u.a)).isLight();
        float luminance = androidx.compose.ui.graphics.b.v(rgba);
        // Only a dark theme with a content value below 0.5 switches to Color2.defaultDark. For
        // example, 0.2 switches, while 0.8 or any light theme keeps the content color.
        if (!isLight && ((double) luminance < 0.5d)) {
            rgba = Color2.defaultDark;
        }
        composerImpl.q(false);
        return rgba;
    }
}
