/*
 * Composable callable that draws the drawable resource passed at construction as an Image, loading
 * it through PainterResources and giving it the modifier returned by w.c with ModifierCompanion
 * and 1f.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composable
import app.core.ModifierCompanion
import app.core.PainterResources
import com.dorrarex.petka.presentation.components.Image

class StepsBaseDoneScreenIcon(@DrawableRes private val icon: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = PainterResources.painterResource(icon),
            modifier = w.c(ModifierCompanion, 1f),
        )
    }
}
