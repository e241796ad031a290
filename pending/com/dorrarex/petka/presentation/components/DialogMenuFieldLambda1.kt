/*
 * Loads R.drawable.ic_dropdown_arrow_down through PainterResources, reads the UiKit colors, and
 * hands the painter to ImageView with a tint built from colors.icon.
 */
package com.dorrarex.petka.presentation.components

import app.core.AppColors
import app.core.ColorUtils
import app.core.PainterResources
import app.core.TintDefaults
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object DialogMenuFieldLambda1 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            val painter = PainterResources.painterResource(R.drawable.ic_dropdown_arrow_down, composer, 0)
            val tintMode = TintDefaults.mode
            val composerImpl = composer as androidx.compose.runtime.e
            composerImpl.Z(-703116517)
            // The colors are read on every run that is not skipped, so the tint uses whichever
            // AppColors the lookup returns at that point; any other type fails this cast.
            val colors = composerImpl.k(UiKitTheme.LocalUiKitColors) as AppColors
            composerImpl.q(false)
            // ImageView gets the composer fourth and the painter eighth, after the fixed 0.0f, 64
            // and 61, and ColorUtils.tint receives 5 with colors.icon.
            ImageView(
                0.0f,
                64,
                61,
                composer,
                null,
                null,
                ColorUtils.tint(5, colors.icon),
                painter,
                null,
                null,
            )
        }
    }
}
