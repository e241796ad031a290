package com.dorrarex.petka.presentation.about.legal

import androidx.compose.runtime.Composable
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
