package com.dorrarex.petka.presentation.about.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.widgets.ContentWithIcon
import app.core.LegalItem

/**
 * Data-class equality and hashing compare only onCardClick.
 */
data class EulaItem(val onCardClick: () -> Unit) : LegalItem {
    /**
     * Returns a fresh lambda on each call that renders this item.
     */
    override fun cardContent(): @Composable () -> Unit = { eulaCardContent(this) }

    // String form uses the short item name
    override fun toString(): String = "Eula(onCardClick=$onCardClick)"
}

/** The card: its title and an arrow (in-app screens) or an external-link icon (web pages). */
@Composable
private fun eulaCardContent(item: EulaItem) {
    ContentWithIcon(
        title = stringResource(R.string.about_eula_title),
        icon = painterResource(R.drawable.icv_arrow_right),
        onCardClick = item.onCardClick,
    )
}
