/*
 * Renders the loading snackbar content by calling b3.a with a modifier, the shape from
 * CornerShapes.create(8), the snackbar container and content colours read from
 * ThemeKt.LocalUiKitColors, and AppDataSnackbarContentLoadingLambdas.lambda1 as content. Bit flags
 * in changed and defaults decide which modifier is used and whether that call happens at all.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.loading;

import androidx.compose.material3.b3;
import androidx.compose.runtime.d;
import androidx.compose.runtime.e;
import androidx.compose.runtime.e0;

import app.core.AppColors;
import app.core.CompositionLocalKey;
import app.core.CornerShape;
import app.core.CornerShapes;
import app.core.ModifierCompanion;
import app.core.UiModifier;
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt;

public abstract class AppDataSnackbarContentLoadingKt {
    public static final void AppDataSnackbarContentLoading(int changed, int defaults, d composer, UiModifier modifier) {
        e composerImpl = (e) composer;
        composerImpl.a0(1480134444);
        // When bit 0 of defaults is set, the modifier argument is disregarded and
        // ModifierCompanion.INSTANCE replaces it in the rendering branch.
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            actualModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // The body is skipped only when dirty & 0xb equals 2 and y() is true. For example, changed
        // 0 with defaults 1 gives dirty 6, and 6 & 0xb = 2, so y() decides. Changed 0 with
        // defaults 0 and g true gives dirty 4, and 4 & 0xb = 0, so the body runs.
        if ((dirty & 0xb) == 2 && composerImpl.y()) {
            composerImpl.S();
        } else {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            CornerShape shape = CornerShapes.create(8);
            composerImpl.Z(-703116517);
            CompositionLocalKey colorsLocal = ThemeKt.LocalUiKitColors;
            AppColors colors = (AppColors) composerImpl.k(colorsLocal);
            composerImpl.q(false);
            long containerColor = colors.snackbarContainer;
            composerImpl.Z(-703116517);
            AppColors contentColors = (AppColors) composerImpl.k(colorsLocal);
            composerImpl.q(false);
            // Only the modifier bits of dirty (mask 0xe) are passed on, combined with a fixed flag
            // value.
            b3.a(actualModifier, null, null, false, shape, containerColor, contentColors.snackbarContent, 0L, 0L, AppDataSnackbarContentLoadingLambdas.lambda1, composerImpl, dirty & 0xe | 0x30000000, 398);
        }
        // Runs on both paths. When s() returns non-null, its d_2 receives an object holding the
        // modifier as resolved so far and the original changed and defaults values.
        e0 scope = composerImpl.s();
        if (scope != null) {
            scope.d_2 = new AppDataSnackbarContentLoadingKt$AppDataSnackbarContentLoading$1(actualModifier, changed, defaults);
        }
    }
}
