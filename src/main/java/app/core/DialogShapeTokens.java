/*
 * Holds dialog shape constants: fully rounded corners and three sizes, 64, 40 and 24, fixed once
 * at class load.
 */
package app.core;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class DialogShapeTokens {
    public static final ShapeKeyTokens shape;
    public static final float largeSize;
    public static final float mediumSize;
    public static final float smallSize;

    static {
        shape = ShapeKeyTokens.CornerFull;
        largeSize = (float)64;
        mediumSize = (float)40;
        smallSize = (float)24;
    }
}
