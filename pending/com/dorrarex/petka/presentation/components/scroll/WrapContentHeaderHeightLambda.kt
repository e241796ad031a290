/*
 * Size callback that writes one 32-bit half of a packed size into contentHeaderHeightPx.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.p0

import app.core.Density
import app.core.IntStateHolder
import app.core.PackedIntSize

import kotlin.jvm.internal.Lambda

internal class WrapContentHeaderHeightLambda(
    private val density: Density,
    private val contentHeaderHeightPx: IntStateHolder
) : Lambda<Unit>(1), (PackedIntSize) -> Unit {
    /**
     * For example, packedValue (720 shl 32) or 480 masks down to 480, which is stored.
     */
    override fun invoke(size: PackedIntSize) {
        // store the low 32 bits of the packed size
        (contentHeaderHeightPx as p0).l((size.packedValue and 0xffffffffL).toInt())
    }
}
