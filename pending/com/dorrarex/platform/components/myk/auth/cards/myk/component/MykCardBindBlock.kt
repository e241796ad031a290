/*
 * Function object holding a DefaultMykCardComponent, run with a BindScope as the card's bind
 * block.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.BindScope

internal class MykCardBindBlock(private val component: DefaultMykCardComponent) : (BindScope) -> Unit {
    override fun invoke(scope: BindScope) {
        throw NullPointerException()
    }
}
