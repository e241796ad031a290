/*
 * Fixed Material 3 token values: a size of 16, a border width of 6, the error color, small label
 * typography and the full corner shape.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class MaterialTokens {
    /**
     * Stored as a float that is converted from a double literal.
     */
    public static final float iconSize = (float) 16.0d;
    public static final ColorSchemeKeyTokens errorColor = ColorSchemeKeyTokens.Error;
    public static final TypographyKeyTokens labelTypography = TypographyKeyTokens.LabelSmall;
    public static final ShapeKeyTokens cornerShape = ShapeKeyTokens.CornerFull;
    /**
     * Holds the same CornerFull token as cornerShape.
     */
    public static final ShapeKeyTokens shape = cornerShape;
    public static final float borderWidth = (float) 6.0d;
}
