/*
 * Supplies color and border defaults to composable code. Each color getter gets a ColorPalette
 * from the composer through s.a, builds its color set from token values on first use and stores it
 * in a field of that palette, so later calls with the same palette return the stored object. The
 * surface and outlined getters also read a current color from h0.a. When that color differs from
 * the cached content color, they return an adjusted copy and leave the cache unchanged.
 * rememberBorder reuses a border object held by the composer unless the color changes.
 */
package app.core;

import kotlin.ULong;

public final class ComponentColors {
    public static final int STABILITY;

    static {
        STABILITY = 0;
        // Reading these fields initializes the token holders.
        int stateLayerStability = StateLayerTokens.STABILITY;
        float containerHeight = OutlinedTokens.containerHeight;
        int iconSizeStability = IconSizeTokens.STABILITY;
        int elevationStability = ElevationTokens.STABILITY;
        int cornerShapeStability = CornerShapeTokens.STABILITY;
    }

    /**
     * Every slot comes from FilledColorTokens, and the two disabled slots get their token
     * opacities applied through withAlpha.
     */
    public static ToggleColorSet getPrimaryColors(androidx.compose.runtime.d composer) {
        ColorPalette colorScheme = (ColorPalette) ((androidx.compose.runtime.e) composer).k(androidx.compose.material3.s.a);
        ToggleColorSet primaryColors = colorScheme.cachedPrimaryColors;
        if (primaryColors != null) return primaryColors;
        ToggleColorSet newData = new ToggleColorSet(
                androidx.compose.material3.s.d(colorScheme, FilledColorTokens.containerColor),
                androidx.compose.material3.s.d(colorScheme, FilledColorTokens.contentColor),
                Color2.withAlpha(androidx.compose.material3.s.d(colorScheme, FilledColorTokens.disabledContainerColor), FilledColorTokens.disabledContainerOpacity),
                Color2.withAlpha(androidx.compose.material3.s.d(colorScheme, FilledColorTokens.disabledContentColor), FilledColorTokens.disabledContentOpacity),
                androidx.compose.material3.s.d(colorScheme, FilledColorTokens.checkedContainerColor),
                androidx.compose.material3.s.d(colorScheme, FilledColorTokens.checkedContentColor));
        colorScheme.cachedPrimaryColors = newData;
        return newData;
    }

    /**
     * The disabled slots derive from onSurface and onSurfaceVariant with separate opacities, and
     * the last two slots come from secondary and onSecondary.
     */
    public static ToggleColorSet getSecondaryColors(androidx.compose.runtime.d composer) {
        ColorPalette colorScheme = (ColorPalette) ((androidx.compose.runtime.e) composer).k(androidx.compose.material3.s.a);
        ToggleColorSet secondaryColors = colorScheme.cachedSecondaryColors;
        if (secondaryColors != null) return secondaryColors;
        ToggleColorSet newData = new ToggleColorSet(
                androidx.compose.material3.s.d(colorScheme, ColorTokens.containerColor),
                androidx.compose.material3.s.d(colorScheme, ColorTokens.contentColor),
                Color2.withAlpha(androidx.compose.material3.s.d(colorScheme, ColorTokens.onSurface), ColorTokens.disabledOpacity),
                Color2.withAlpha(androidx.compose.material3.s.d(colorScheme, ColorTokens.onSurfaceVariant), ColorTokens.disabledContentOpacity),
                androidx.compose.material3.s.d(colorScheme, ColorTokens.secondary),
                androidx.compose.material3.s.d(colorScheme, ColorTokens.onSecondary));
        colorScheme.cachedSecondaryColors = newData;
        return newData;
    }

    public static IconColorSet getSurfaceColors(androidx.compose.runtime.d composer) {
        androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
        long value = ((Color2) composerImpl.k(androidx.compose.material3.h0.a)).value;
        ColorPalette colorScheme = (ColorPalette) composerImpl.k(androidx.compose.material3.s.a);
        IconColorSet surfaceColors = colorScheme.cachedSurfaceColors;
        // The cache keeps the content color seen on the first build, in both the plain slot and
        // the disabled slot.
        if (surfaceColors == null) {
            surfaceColors = new IconColorSet(
                    Color2.TRANSPARENT,
                    value,
                    Color2.TRANSPARENT,
                    Color2.withAlpha(value, StandardColorTokens.disabledOpacity));
            colorScheme.cachedSurfaceColors = surfaceColors;
        }
        // A different current color yields a copy from withContentColor with that color and its
        // disabled-opacity variant. The copy is not stored, so each such call builds a new one.
        if (!ULong.equals_impl0(surfaceColors.contentColor, value)) {
            surfaceColors = IconColorSet.withContentColor(surfaceColors, value, Color2.withAlpha(value, StandardColorTokens.disabledOpacity));
        }
        return surfaceColors;
    }

    public static ToggleColorSet getOutlinedColors(androidx.compose.runtime.d composer) {
        androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
        // Both return paths below call q(false) after this Y call, so the two stay balanced on
        // every exit.
        composerImpl.Y(-589987581);
        long value = ((Color2) composerImpl.k(androidx.compose.material3.h0.a)).value;
        ColorPalette colorScheme = (ColorPalette) composerImpl.k(androidx.compose.material3.s.a);
        ToggleColorSet outlinedColors = colorScheme.cachedOutlinedColors;
        if (outlinedColors == null) {
            // The container and checked container are transparent, and only the checked content
            // color comes from the palette; the other slots use the current color.
            outlinedColors = new ToggleColorSet(
                    Color2.TRANSPARENT,
                    value,
                    Color2.TRANSPARENT,
                    Color2.withAlpha(value, StandardColorTokens.disabledOpacity),
                    Color2.TRANSPARENT,
                    androidx.compose.material3.s.d(colorScheme, StandardColorTokens.checkedContentColor));
            colorScheme.cachedOutlinedColors = outlinedColors;
        }
        // ULong.equals_impl0 compares the two packed long colors by value.
        if (ULong.equals_impl0(outlinedColors.contentColor, value)) {
            composerImpl.q(false);
            return outlinedColors;
        }
        outlinedColors = ToggleColorSet.withContentColor(outlinedColors, value, Color2.withAlpha(value, StandardColorTokens.disabledOpacity));
        composerImpl.q(false);
        return outlinedColors;
    }

    public static ToggleColorSet getTertiaryColors(androidx.compose.runtime.d composer) {
        ColorPalette colorScheme = (ColorPalette) ((androidx.compose.runtime.e) composer).k(androidx.compose.material3.s.a);
        ToggleColorSet tertiaryColors = colorScheme.cachedTertiaryColors;
        if (tertiaryColors != null) return tertiaryColors;
        // Unlike the outlined set, the content color comes from StandardColorTokens.contentColor
        // rather than the current color, and the cached set is returned with no further check.
        ToggleColorSet newData = new ToggleColorSet(
                Color2.TRANSPARENT,
                androidx.compose.material3.s.d(colorScheme, StandardColorTokens.contentColor),
                Color2.TRANSPARENT,
                Color2.withAlpha(androidx.compose.material3.s.d(colorScheme, StandardColorTokens.disabledContentColor), StandardColorTokens.disabledOpacity),
                Color2.TRANSPARENT,
                androidx.compose.material3.s.d(colorScheme, StandardColorTokens.checkedContentColor));
        colorScheme.cachedTertiaryColors = newData;
        return newData;
    }

    public static BorderSpec rememberBorder(boolean enabled, androidx.compose.runtime.d composer) {
        androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
        long value = ((Color2) composerImpl.k(androidx.compose.material3.h0.a)).value;
        long borderColor = value;
        // Disabled borders use the current color at DisabledTokens.borderOpacity, and enabled
        // borders use it unchanged.
        if (!enabled) borderColor = Color2.withAlpha(value, DisabledTokens.borderOpacity);
        boolean changed = composerImpl.f(borderColor);
        Object state = composerImpl.K();
        // A new border of outlineWidth is built and passed to j0 when f reports a change for the
        // color or when K returns the d.a.a marker. Otherwise the object from K is returned as it
        // is.
        if (changed || state == androidx.compose.runtime.d.a.a) {
            state = androidx.compose.foundation.c.a(OutlinedTokens.outlineWidth, borderColor);
            composerImpl.j0(state);
        }
        return (BorderSpec) state;
    }

    /**
     * Packs two dimensions through SizeUtils.pack: contentWidth plus horizontalPadding on each
     * side, and containerHeight. For example, content 24 with padding 8 gives a width of 40.
     */
    public static long getDefaultDisabledColor() {
        return SizeUtils.pack(OutlinedTokens.contentWidth + (OutlinedTokens.horizontalPadding + OutlinedTokens.horizontalPadding), OutlinedTokens.containerHeight);
    }
}
