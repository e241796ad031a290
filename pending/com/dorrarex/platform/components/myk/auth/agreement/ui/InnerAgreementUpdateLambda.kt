/*
 * Calls InnerAgreementScreen again with every captured argument, including the content lambda and
 * default flags. Only the changed value differs: it gets its lowest bit set and goes through
 * BitPacking.packBits. The flags argument passed to invoke is unused.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import androidx.compose.runtime.d

import app.core.BitPacking
import app.core.Modifier2
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose

internal class InnerAgreementUpdateLambda(
    private val agreementPurpose: AgreementPurpose,
    private val agreementRawResId: Int,
    private val modifier: Modifier2,
    private val onLinkClick: Function1<String, Unit>,
    private val content: Function2<d, Int, Unit>,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, flags: Int) {
        InnerAgreementScreen(
            agreementPurpose,
            agreementRawResId,
            modifier,
            onLinkClick,
            content,
            composer,
            BitPacking.packBits(changed or 1),
            defaultFlags
        )
    }
}
