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
data class PrivacyPolicyItem(val onCardClick: () -> Unit) : LegalItem {
    /**
     * Returns a fresh lambda on each call that renders this item.
     */
    override fun cardContent(): @Composable () -> Unit = { privacyPolicyCardContent(this) }

    // String form uses the short item name
    override fun toString(): String = "PrivacyPolicy(onCardClick=$onCardClick)"
}

/** The card: its title and an arrow (in-app screens) or an external-link icon (web pages). */
@Composable
private fun privacyPolicyCardContent(item: PrivacyPolicyItem) {
    ContentWithIcon(
        title = stringResource(R.string.about_privacy_policy_item_text),
        icon = painterResource(R.drawable.ic_link_external),
        onCardClick = item.onCardClick,
    )
}
