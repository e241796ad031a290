/*
 * Returns null on every call, supplying no dialog screen parameters.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ScreenParams2

internal object DialogSlotProvider : () -> ScreenParams2? {
    override fun invoke(): ScreenParams2? = null
}
