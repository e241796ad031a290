/*
 * Draws the agreement preview. The composer is cast to e and, unless the y()/S() branch is taken,
 * AgreementScreenComposables.previewContent is shown inside UiKitTheme. Afterwards, if s() returns
 * a non-null e0, a new AgreementPreviewLambda carrying the packed flags is stored in its d_2
 * field.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0

import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class AgreementPreviewLambda(
    private val changed: Int,
) : Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, flags: Int) {
        // The flags parameter is ignored. The captured changed value, with its lowest bit set, is
        // packed here and also given to the copy stored at the end.
        val updatedChanged: Int = BitPacking.packBits(changed or 1)
        val composerImpl: e = composer as e
        composerImpl.a0(-656006756)
        // UiKitTheme is skipped only when the packed value is zero and y() returns true; in that
        // case S() is called instead.
        if (updatedChanged == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                AgreementScreenComposables.previewContent,
                composerImpl,
                3072,
                7,
            )
        }

        val endRestartGroup: e0? = composerImpl.s()
        if (endRestartGroup != null) {
            endRestartGroup.d_2 = AgreementPreviewLambda(updatedChanged)
        }
    }
}
