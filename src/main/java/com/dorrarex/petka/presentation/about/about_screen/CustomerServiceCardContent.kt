/*
 * A card that shows the customer service text with an external-link icon and calls onCardClick
 * when tapped.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.InformationItem
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.widgets.ContentWithIcon

data class CustomerService(
    val onCardClick: () -> Unit
) : InformationItem {
    /**
     * Returns a new lambda on each call. The string and icon are resolved when that lambda runs in
     * composition, not when cardContent is called.
     */
    override fun cardContent(): @Composable () -> Unit {
        return {
            ContentWithIcon(
                title = stringResource(R.string.about_customer_service_item_text),
                icon = painterResource(R.drawable.ic_link_external),
                onCardClick = onCardClick,
            )
        }
    }
}
