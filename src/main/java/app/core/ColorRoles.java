/*
 * Fixes five color-scheme tokens once, when the class loads. FabSecondaryContainer holds
 * OnSecondaryContainer, FabSecondary holds SecondaryContainer, NavigationDrawerContainer holds
 * Secondary, and both OnSurfaceVariant fields hold OnSurfaceVariant.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorRoles {
    public static final ColorSchemeKeyTokens FabSecondaryContainer;
    public static final ColorSchemeKeyTokens FabSecondary;
    public static final ColorSchemeKeyTokens NavigationDrawerContainer;
    public static final ColorSchemeKeyTokens OnSurfaceVariantRole;
    public static final ColorSchemeKeyTokens OnSurfaceVariantAlias;

    static {
        ColorSchemeKeyTokens fabSecondaryContainer = ColorSchemeKeyTokens.OnSecondaryContainer;
        FabSecondaryContainer = fabSecondaryContainer;
        ColorSchemeKeyTokens secondary = ColorSchemeKeyTokens.SecondaryContainer;
        FabSecondary = secondary;
        ColorSchemeKeyTokens navigationDrawerContainer = ColorSchemeKeyTokens.Secondary;
        NavigationDrawerContainer = navigationDrawerContainer;
        ColorSchemeKeyTokens tokens = ColorSchemeKeyTokens.OnSurfaceVariant;
        OnSurfaceVariantRole = tokens;
        // This line reads OnSurfaceVariantRole, so it must stay after the line that assigns it.
        OnSurfaceVariantAlias = OnSurfaceVariantRole;
    }
}
