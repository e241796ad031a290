/*
 * A card that shows the legal text with a right-arrow icon and runs onCardClick when tapped.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.InformationItem
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.widgets.ContentWithIcon

data class Legal(
    val onCardClick: () -> Unit
) : InformationItem {
    /**
     * Each call builds a fresh composable lambda, and its resources are looked up only when
     * AboutScreen invokes it.
     */
    override fun cardContent(): @Composable () -> Unit {
        return {
            ContentWithIcon(
                title = stringResource(R.string.about_legal_item_text),
                icon = painterResource(R.drawable.icv_arrow_right),
                onCardClick = onCardClick,
            )
        }
    }
}
