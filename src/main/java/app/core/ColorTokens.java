/*
 * Groups Material 3 color-scheme keys and two opacity values for one component. containerColor and
 * contentColor reuse the secondary container keys.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorTokens {
    public static final ColorSchemeKeyTokens secondaryContainer = ColorSchemeKeyTokens.SecondaryContainer;
    public static final ColorSchemeKeyTokens onSurface = ColorSchemeKeyTokens.OnSurface;
    /**
     * As a compile-time constant, this float is inlined into code that reads it, so changing it
     * needs those readers recompiled. The same holds for disabledContentOpacity.
     */
    public static final float disabledOpacity = 0.1f;
    public static final ColorSchemeKeyTokens onSurfaceVariant = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final float disabledContentOpacity = 0.38f;
    public static final ColorSchemeKeyTokens onSecondaryContainer = ColorSchemeKeyTokens.OnSecondaryContainer;
    public static final ColorSchemeKeyTokens secondary = ColorSchemeKeyTokens.Secondary;
    public static final ColorSchemeKeyTokens onSecondary = ColorSchemeKeyTokens.OnSecondary;
    /**
     * Java initializes static fields in textual order, so these two aliases must stay below the
     * fields they copy.
     */
    public static final ColorSchemeKeyTokens containerColor = secondaryContainer;
    public static final ColorSchemeKeyTokens contentColor = onSecondaryContainer;
}
