/*
 * Renders a preview of the license screen inside AppTheme with
 * MykLicensesScreenLambdas.composableLambda4. It re-registers itself with the packed flags
 * whenever s() returns a non-null object.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.AppTheme
import app.core.BitPacking

internal class MykLicensesScreenPreviewPhonePreview(
    private val changed: Int
) : (d, Int) -> Unit {
    override fun invoke(composer: d, currentComposerKey: Int) {
        val packBits = BitPacking.packBits(changed or 1)
        val composerImpl = composer as e
        composerImpl.a0(-2140122179)
        // The themed content is skipped only when packBits is 0 and y() returns true.
        if (packBits == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            AppTheme.appTheme(null, null, false, MykLicensesScreenLambdas.composableLambda4, composerImpl, 0xC00, 7)
        }
        val rs = composerImpl.s()
        // When s() returns null, nothing is stored for a later call.
        if (rs != null) rs.d_2 = MykLicensesScreenPreviewPhonePreview(packBits)
    }
}
