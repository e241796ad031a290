/*
 * Adapts a click callback into an information-list entry whose card renders through
 * CustomerServiceCardContent bound to this item.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.InformationItem

data class CustomerServiceItem(
    val onCardClick: () -> Unit
) : InformationItem {
    /**
     * The getter builds a new tracked lambda on each read, under a fixed integer key.
     */
    override val cardContent: ComposableLambda
        get() = composableLambdaInstance(1848657375, true, CustomerServiceCardContent(this@CustomerServiceItem))

    /**
     * The text reads "CustomerService(...)", without the Item suffix of the class name.
     */
    override fun toString(): String = "CustomerService(onCardClick=$onCardClick)"
}
