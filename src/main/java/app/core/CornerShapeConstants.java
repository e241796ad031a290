/*
 * Holds cornerSize 0; class initialization also reads ShapeKeyTokens.CornerExtraLarge.
 */
package app.core;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class CornerShapeConstants {
    public static final int cornerSize = 0;

    static {
        var value = ShapeKeyTokens.CornerExtraLarge;
    }
}
