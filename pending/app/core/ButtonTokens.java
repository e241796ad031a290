/*
 * Holds fixed Material 3 token choices as static constants, all assigned once when the class
 * initializes. These cover colour roles, typography styles, a corner shape and a container
 * elevation.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ButtonTokens {
    public static final TypographyKeyTokens bodyTypography;
    public static final ColorSchemeKeyTokens containerColorToken;
    public static final float containerElevation;
    public static final ColorSchemeKeyTokens contentColorToken;
    public static final ShapeKeyTokens cornerShape;
    public static final ColorSchemeKeyTokens iconColorToken;
    public static final TypographyKeyTokens labelTypography;
    public static final ColorSchemeKeyTokens primaryColorToken;
    public static final TypographyKeyTokens titleTypography;

    static {
        ColorSchemeKeyTokens Primary = ColorSchemeKeyTokens.Primary;
        primaryColorToken = Primary;
        labelTypography = TypographyKeyTokens.LabelLarge;
        containerColorToken = ColorSchemeKeyTokens.SurfaceContainer;
        // The elevation is not set here but read from ElevationLevels.containerLevel.
        containerElevation = ElevationLevels.containerLevel;
        cornerShape = ShapeKeyTokens.CornerMedium;
        contentColorToken = ColorSchemeKeyTokens.OnSurfaceVariant;
        titleTypography = TypographyKeyTokens.TitleSmall;
        // The icon colour reuses the content colour token, so changing the content colour in this
        // block changes the icon colour too.
        iconColorToken = contentColorToken;
        bodyTypography = TypographyKeyTokens.BodyMedium;
    }
}
