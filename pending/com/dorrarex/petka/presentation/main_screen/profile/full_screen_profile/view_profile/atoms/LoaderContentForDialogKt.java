/*
 * Renders the paws_loading_animation raw resource at a fixed size inside a Compose composer, with
 * an optional modifier. The method first derives a dirty flag value from changed and defaults. It
 * then either skips the body through the composer or resolves the modifier, loads the composition
 * and passes it with a sized modifier to c.b. In both paths it ends by handing the composer's
 * scope a callback built from the modifier and the original flags.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms;

import androidx.compose.foundation.layout.w;
import androidx.compose.runtime.d;
import androidx.compose.runtime.e;
import androidx.compose.runtime.e0;

import com.airbnb.lottie.compose.c;
import com.dorrarex.petka.R$raw;

import app.core.AnimationComposition;
import app.core.ModifierCompanion;
import app.core.RawRes;
import app.core.Modifier2;

public abstract class LoaderContentForDialogKt {
    // Shows the looping paws loading animation, 80 by 80 in size
    public static final void LoaderContentForDialog(int changed, int defaults, d composer, Modifier2 modifier) {
        e composerImpl = (e) composer;
        composerImpl.a0(198128774);
        // When bit 0 of defaults is set, the passed modifier is replaced by
        // ModifierCompanion.INSTANCE before it is used.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            actualModifier = modifier;
            // The composer is only asked about the modifier when the bits of changed masked by 0xe
            // are all zero; with changed 0, its answer makes dirty 4 or 2.
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // Example: defaults 1 and changed 0 give dirty 6, and 6 & 0xb is 2, so the body is skipped
        // whenever y returns true; dirty 4 gives 0 and always runs the body.
        if ((dirty & 0xb) == 2 && composerImpl.y()) {
            composerImpl.S();
        } else {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            int pawsLoadingAnimation = R$raw.paws_loading_animation;
            AnimationComposition composition = (AnimationComposition) c.e(new RawRes(pawsLoadingAnimation), composerImpl).getValue();
            // The same size goes to both w.r and w.e.
            float size = 80;
            c.b(composition, w.e(w.r(actualModifier, size), size), false, false, 0.0F, Integer.MAX_VALUE, false, false, false, false, null,
                    false, false, null, null, false, false, null, false, null, composerImpl, 1572872, 0, 0, 4194236);
        }
        // This runs after either branch. The callback gets ModifierCompanion.INSTANCE only if bit
        // 0 of defaults was set and the body ran; otherwise it gets the passed modifier, along
        // with the original changed and defaults.
        e0 scope = composerImpl.s();
        if (scope != null) {
            scope.d_2 = new LoaderContentForDialogKt$LoaderContentForDialog$1(actualModifier, changed, defaults);
        }
    }
}
