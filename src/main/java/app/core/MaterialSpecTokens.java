/*
 * Fixed Material 3 style values assigned once in the static initializer: colors and shape as key
 * tokens, sizes and opacities as plain floats, with several entries derived from earlier ones.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class MaterialSpecTokens {
    public static final float cornerRadius;
    public static final ColorSchemeKeyTokens primaryColorToken;
    public static final ColorSchemeKeyTokens onSurfaceColorToken;
    public static final float disabledOpacity;
    public static final ColorSchemeKeyTokens disabledContentColorToken;
    public static final float disabledOpacityAlt;
    public static final ColorSchemeKeyTokens disabledContainerColorToken;
    public static final float pressedOpacity;
    public static final ColorSchemeKeyTokens activeColorToken;
    public static final float containerSize;
    public static final ShapeKeyTokens shapeToken;
    public static final float smallPadding;
    public static final ColorSchemeKeyTokens secondaryContainerToken;
    public static final float iconPadding;
    public static final float trailingPadding;

    static {
        cornerRadius = 6.0f;
        primaryColorToken = ColorSchemeKeyTokens.Primary;
        onSurfaceColorToken = ColorSchemeKeyTokens.OnSurface;
        // Both disabled opacities are 0.38f, while pressedOpacity is 0.12f.
        disabledOpacity = 0.38f;
        // Disabled content reuses the OnSurface token, and the disabled container token copies it
        // in turn, so both resolve to OnSurface.
        disabledContentColorToken = onSurfaceColorToken;
        disabledOpacityAlt = 0.38f;
        disabledContainerColorToken = disabledContentColorToken;
        pressedOpacity = 0.12f;
        // The active color is the same Primary token as primaryColorToken.
        activeColorToken = primaryColorToken;
        containerSize = 44.0f;
        shapeToken = ShapeKeyTokens.CornerFull;
        smallPadding = 4.0f;
        secondaryContainerToken = ColorSchemeKeyTokens.SecondaryContainer;
        iconPadding = 16.0f;
        // Copies smallPadding, so both are 4.0f, and changing smallPadding above moves both.
        trailingPadding = smallPadding;
        TypographyKeyTokens typographyKeyTokens = TypographyKeyTokens.BodyLarge;
    }
}
