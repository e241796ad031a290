/*
 * Builds a header line. It resolves the nameRes of the PlaceholderStrings from
 * MykPlaceholdersHolder.localPlaceholders to a string and inserts it as the only format argument
 * of the wizard final-step activation-codes string. It passes the result to t3.b with the
 * headLineL style from LocalUiKitTypography and a modifier built with "header_text". The
 * lazyColumnItem parameter is never read. When changed ANDed with 0x51 equals 16 and y() is true,
 * only S() runs.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.lazy.b
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ModifierCompanion
import app.core.PlaceholderStrings
import app.core.StringResources
import app.core.UiKitTypography
import com.dorrarex.platform.components.myk.auth.common.MykPlaceholdersHolder
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/* compiled from: MykLicensesScreen.kt */
object MykLicensesScreenLambda3 : Function3<b, d, Int, Unit> {
    override fun invoke(lazyColumnItem: b, composer: d, changed: Int) {
        if ((changed and 0x51) != 16 || !(composer as e).y()) {
            // One slot, filled with the resolved name before resolveFormattedString reads the
            // array.
            val formatArgs = arrayOfNulls<Any>(1)
            val composerImpl = composer as e
            val placeholders = composerImpl.k(MykPlaceholdersHolder.localPlaceholders) as PlaceholderStrings
            composerImpl.Z(-1640319741)
            val element = placeholders.nameRes
            composerImpl.Z(896953312)
            formatArgs[0] = StringResources.resolveString(element, composerImpl)
            composerImpl.q(false)
            val value = StringResources.resolveFormattedString(
                            R.string.platform__myk__auth__activation__wizard_final_step_with_activation_codes,
                            formatArgs,
                            composerImpl
                    )
            // The two Z calls above are matched by two q(false) calls in reverse order, so keep
            // them paired when editing.
            composerImpl.q(false)
            composerImpl.Z(-1152023942)
            val typography = composerImpl.k(LocalUiKitTypography) as UiKitTypography
            composerImpl.q(false)
            val textStyle = typography.headLineL
            // Most arguments here are zero, null or false; only the text, the modifier and
            // textStyle carry values computed in this lambda.
            t3.b(value, androidx.compose.ui.platform.e.k("header_text",
                    androidx.compose.foundation.layout.a.x(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 16.0f, 7)), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532)
            return
        }

        (composer as e).S()
    }
}
