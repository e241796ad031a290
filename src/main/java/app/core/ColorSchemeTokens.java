/*
 * Collects Material 3 token keys as static constants: color roles for primary, on-surface,
 * on-surface-variant, error and outline, one extra-small corner shape, and many aliases of those
 * same enum values. Each alias copies an earlier field, so every onSurfaceAliasN holds OnSurface,
 * every errorAliasN holds Error, primaryAlias1 and primaryAlias2 hold Primary, and every
 * onSurfaceVariantAliasN holds OnSurfaceVariant.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ColorSchemeTokens {
    public static final ColorSchemeKeyTokens primary = ColorSchemeKeyTokens.Primary;
    public static final ShapeKeyTokens cornerExtraSmall = ShapeKeyTokens.CornerExtraSmall;
    public static final ColorSchemeKeyTokens onSurface = ColorSchemeKeyTokens.OnSurface;
    /**
     * Field initializers run in textual order, so moving an alias above the field it copies would
     * make it read null through the qualified reference.
     */
    public static final ColorSchemeKeyTokens onSurfaceAlias1 = ColorSchemeTokens.onSurface;
    public static final ColorSchemeKeyTokens onSurfaceAlias2 = ColorSchemeTokens.onSurfaceAlias1;
    public static final ColorSchemeKeyTokens onSurfaceAlias3 = ColorSchemeTokens.onSurfaceAlias2;
    public static final ColorSchemeKeyTokens onSurfaceAlias4 = ColorSchemeTokens.onSurfaceAlias3;
    public static final ColorSchemeKeyTokens onSurfaceAlias5 = ColorSchemeTokens.onSurfaceAlias4;
    public static final ColorSchemeKeyTokens error = ColorSchemeKeyTokens.Error;
    /**
     * These fields are declared blank and get their values in the static block below, which must
     * assign each of them exactly once.
     */
    public static final ColorSchemeKeyTokens onSurfaceAlias6;
    public static final ColorSchemeKeyTokens errorAlias1;
    public static final ColorSchemeKeyTokens onSurfaceVariant;
    public static final ColorSchemeKeyTokens errorAlias2;
    public static final ColorSchemeKeyTokens errorAlias3;
    public static final ColorSchemeKeyTokens errorAlias4;
    public static final ColorSchemeKeyTokens onSurfaceAlias7;
    public static final ColorSchemeKeyTokens primaryAlias1;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias1;
    public static final ColorSchemeKeyTokens primaryAlias2;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias2;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias3;
    public static final ColorSchemeKeyTokens onSurfaceAlias8;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias4;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias5;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias6;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias7;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias8;
    public static final ColorSchemeKeyTokens outline;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias9;
    public static final ColorSchemeKeyTokens onSurfaceVariantAlias10;

    static {
        // Local copy of OnSurfaceVariant, assigned to onSurfaceVariant below and then copied down
        // the alias chain.
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant;
        onSurfaceAlias6 = onSurfaceAlias5;
        errorAlias1 = error;
        onSurfaceVariant = colorSchemeKeyTokens;
        errorAlias2 = errorAlias1;
        errorAlias3 = errorAlias2;
        errorAlias4 = errorAlias3;
        onSurfaceAlias7 = onSurfaceAlias6;
        primaryAlias1 = primary;
        onSurfaceVariantAlias1 = onSurfaceVariant;
        primaryAlias2 = primaryAlias1;
        onSurfaceVariantAlias2 = onSurfaceVariantAlias1;
        onSurfaceVariantAlias3 = onSurfaceVariantAlias2;
        onSurfaceAlias8 = onSurfaceAlias7;
        TypographyKeyTokens typographyKeyTokens = TypographyKeyTokens.BodyLarge;
        onSurfaceVariantAlias4 = onSurfaceVariantAlias3;
        onSurfaceVariantAlias5 = onSurfaceVariantAlias4;
        onSurfaceVariantAlias6 = onSurfaceVariantAlias5;
        onSurfaceVariantAlias7 = onSurfaceVariantAlias6;
        onSurfaceVariantAlias8 = onSurfaceVariantAlias7;
        // outline is taken straight from the enum, while the last two aliases continue the
        // on-surface-variant chain and do not copy outline.
        outline = ColorSchemeKeyTokens.Outline;
        onSurfaceVariantAlias9 = onSurfaceVariantAlias8;
        onSurfaceVariantAlias10 = onSurfaceVariantAlias9;
    }
}
