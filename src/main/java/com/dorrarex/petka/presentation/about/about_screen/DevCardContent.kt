/*
 * A developer card titled with a literal string rather than a resource, with a right-arrow icon; a
 * tap runs onCardClick.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.core.InformationItem
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.widgets.ContentWithIcon

/**
 * As a data class holding only a lambda, two Dev items are equal only if they share the same
 * lambda instance.
 */
data class Dev(
    val onCardClick: () -> Unit
) : InformationItem {
    override fun cardContent(): @Composable () -> Unit {
        return {
            ContentWithIcon(
                title = "DEV",
                icon = painterResource(R.drawable.icv_arrow_right),
                onCardClick = onCardClick,
            )
        }
    }
}
