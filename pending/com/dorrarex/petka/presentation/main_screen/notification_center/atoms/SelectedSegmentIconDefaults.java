/*
 * Draws a check icon tinted with a given color through the shared Image helper. The draw can be
 * skipped only when the dirty bits and y() allow it. Afterwards, when s() returns a scope, a new
 * PetKaSegmentButtonDefaults$DefaultSelectedSegmentIcon$1 built from this, color and changed is
 * stored in that scope.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.graphics.painter.Painter;

import com.dorrarex.petka.R;
import com.dorrarex.petka.presentation.components.ComponentsKt;

import app.core.ColorFilters;
import app.core.DefaultValues;
import app.core.PainterResources;

public final class SelectedSegmentIconDefaults {
    public static final SelectedSegmentIconDefaults INSTANCE = new SelectedSegmentIconDefaults();

    public final void DefaultSelectedSegmentIcon(long color, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.a0(-649650932);
        // When changed has none of the bits in mask 14, f(color) picks the bit to add: 4 if it
        // returns true, 2 otherwise. For example, changed 0 becomes dirty 4 or 2.
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.f(color) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Mask 11 keeps bits 0, 1 and 3, and only a kept value of exactly 2 can reach S(). For
        // example, dirty 2 passes to the y() check, dirty 4 gives 0 and draws, and dirty 3 or 10
        // also draw.
        if ((dirty & 11) == 2 && composerImpl.y()) {
            composerImpl.S();
        } else {
            Painter painter = PainterResources.painterResource(R.drawable.icv_check, composerImpl, 0);
            int defaultInt = DefaultValues.DEFAULT_INT;
            ComponentsKt.Image(0.0f, 64, 61, composerImpl, null, null, ColorFilters.tint(5, color), painter, null, null);
        }
        // The stored object gets the incoming changed, not dirty. Nothing is stored when s()
        // returns null.
        RecomposeScopeImpl scope = composerImpl.s();
        if (scope != null) {
            scope.d_2 = new PetKaSegmentButtonDefaults$DefaultSelectedSegmentIcon$1(this, color, changed);
        }
    }
}
