/*
 * Builds a sample list of legal, help and current-version items with empty click handlers. It
 * shows them through ItemsCardsStackContainer under the R.string.about_app_list_title title, on a
 * full-width modifier that has the theme's card background and default shape.
 */
package com.dorrarex.petka.presentation.about.utils

import androidx.compose.foundation.c
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.AppColors
import app.core.BorderStyle
import app.core.ClickableCardItem
import app.core.ModifierCompanion
import app.core.StringResources
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.about.about_screen.CurrentVersionItem
import com.dorrarex.petka.presentation.about.about_screen.HelpItem
import com.dorrarex.petka.presentation.about.about_screen.LegalItem
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

internal object ItemsCardsStackLambda1 : Lambda<Unit>(2), Function2<d?, Int, Unit> {
    override fun invoke(d_2: d?, i: Int) {
        // Content is skipped via e.S() only when i masked with 0xb equals 2 (for example i = 2)
        // and e.y() is true. i = 3 masks to 3, so it proceeds.
        if ((i and 0xb) == 2 && (d_2 as e).y()) {
            (d_2 as e).S()
            return
        }
        val list = listOf<ClickableCardItem>(
            LegalItem({ }),
            HelpItem({ }),
            CurrentVersionItem({ })
        )
        val title = StringResources.stringResource(R.string.about_app_list_title, d_2)
        val modifier = w.c(ModifierCompanion, 1.0f)
        val e = d_2 as e
        e.Z(-703116517)
        val colors = e.k(ThemeKt.LocalUiKitColors) as AppColors
        e.q(false)
        // The last argument 0 leaves bit 0x4 clear, so the container uses this modifier rather
        // than its default.
        ItemsCardsStackContainer(
            title,
            list,
            c.f(modifier, colors.cardsBackground, BorderStyle.defaultShape),
            d_2,
            0,
            0
        )
    }
}
