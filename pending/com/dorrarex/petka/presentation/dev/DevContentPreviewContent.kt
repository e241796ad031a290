/*
 * Runs DevContentComposables.secondLambda inside UiKitTheme. Then, if s() returns a scope, it
 * stores a new instance holding the packed bits in that scope's d_2 field.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

class DevContentPreviewContent(private val changedBits: Int) : (d?, Int) -> Unit {
    override fun invoke(p1: d?, p2: Int) {
        // changedBits or 1 always sets the lowest bit before packing; for example, 0 becomes 1.
        val packBits = BitPacking.packBits(changedBits or 1)
        val composerImpl = p1 as e
        composerImpl.a0(-1612961112)
        // S() replaces the theme call only when the packed bits are 0 and y() is true.
        if (packBits == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                DevContentComposables.secondLambda,
                composerImpl,
                3072,
                7
            )
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d_2 = DevContentPreviewContent(packBits)
        }
    }
}
