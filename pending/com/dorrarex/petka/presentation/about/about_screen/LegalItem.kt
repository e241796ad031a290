/*
 * Adapts a click callback into an information-list entry whose card renders through
 * LegalCardContent bound to this item.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.InformationItem

data class LegalItem(
    val onCardClick: () -> Unit
) : InformationItem {
    /**
     * The getter builds a new tracked lambda on each read, under a fixed integer key.
     */
    override val cardContent: ComposableLambda
        get() = composableLambdaInstance(487079777, true, LegalCardContent(this@LegalItem))

    /**
     * The text reads "Legal(...)", without the Item suffix.
     */
    override fun toString(): String = "Legal(onCardClick=$onCardClick)"
}
