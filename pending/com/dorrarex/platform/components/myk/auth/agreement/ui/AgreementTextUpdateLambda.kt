/*
 * Calls AgreementText again with the captured modifier, text and callback. Note the argument
 * order: the packed changed value (lowest bit set) and the default flags come first, then the
 * composer. The flags argument of invoke is unused.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import androidx.compose.runtime.d

import app.core.BitPacking
import app.core.Modifier2

internal class AgreementTextUpdateLambda(
    private val modifier: Modifier2,
    private val contentText: String,
    private val onLinkClicked: Function1<String, Unit>,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, flags: Int) {
        AgreementText(
            BitPacking.packBits(changed or 1),
            defaultFlags,
            composer,
            modifier,
            contentText,
            onLinkClicked
        )
    }
}
