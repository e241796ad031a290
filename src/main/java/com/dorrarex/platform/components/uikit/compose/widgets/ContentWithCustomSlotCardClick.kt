/*
 * Forwards a click to onCardClick; the !! throws NullPointerException if it is null.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import kotlin.jvm.internal.Lambda

internal class ContentWithCustomSlotCardClick(
    private val onCardClick: (() -> Unit)?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    	onCardClick!!.invoke()
    }
}
