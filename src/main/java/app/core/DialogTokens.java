/*
 * Fixed dialog shape tokens: a minimum width of 96, the extra-large corner shape, and a corner
 * radius of 28 that shapeRadius shares.
 */
package app.core;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class DialogTokens {

    public static final float minWidth = (float) 96d;
    public static final ShapeKeyTokens shape = ShapeKeyTokens.CornerExtraLarge;
    public static final float cornerRadius = (float) 28d;
    public static final float shapeRadius = cornerRadius;
}
