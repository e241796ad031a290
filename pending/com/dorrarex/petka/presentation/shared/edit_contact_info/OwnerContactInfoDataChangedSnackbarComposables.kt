/*
 * Holds two composable lambdas for the owner-data-changed snackbar. The first lays out a row with
 * a filled exclamation icon and a weighted text line. The second only calls
 * OwnerProfileContactInfoChangedSnackbar. The row is set up on the composer in the same order as
 * the header column in EditContactInfoComposables: node setup, measure policy, locals, key hash,
 * modifier, then the children, closed by q(true). Text style and color come from
 * LocalUiKitTypography and LocalUiKitColors. Each of those reads is bracketed by a Z call with its
 * own fixed key and a q(false).
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.u0
import app.core.Applier
import app.core.AppColors
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.LayoutConstraintUtils
import app.core.ModifierCompanion
import app.core.PainterResources
import app.core.StringResources
import app.core.UiKitTypography
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

internal object OwnerContactInfoDataChangedSnackbarComposables {

    val contentLambdaOne = object : Function2<d, Int, Unit> {
        override fun invoke(composer: d, changed: Int) {
            // This is the same changed test as the other lambdas: only a masked value of 2 with
            // y() true takes the S() path.
            if ((changed and 0x0000000B) == 0x00000002 && (composer as androidx.compose.runtime.e).y()) {
                (composer as androidx.compose.runtime.e).S()
            } else {

                // ColorTools.verticalAlignment becomes the row policy's second argument.
                val verticalArrangement = ColorTools.verticalAlignment
                val horizontalArrangement = androidx.compose.foundation.layout.c.a

                // This 12f value from c.g is the policy's first argument.
                val contentPadding = androidx.compose.foundation.layout.c.g(12f)
                // a.v gets 0f, 6f and a final 1 on the bare modifier.
                val modifier = androidx.compose.foundation.layout.a.v(
                    ModifierCompanion.INSTANCE, 0.0F, 6f, 1)

                // The policy is remembered with 54 as its changed argument.
                val rowMeasurePolicy = LayoutConstraintUtils.rememberLayoutPolicy(
                    contentPadding, verticalArrangement, composer as androidx.compose.runtime.e, 54)

                // The key hash is read before node setup and compared later against K().
                val compositeKeyHash = (composer as androidx.compose.runtime.e).P
                val compositionLocalMap = (composer as androidx.compose.runtime.e).m()

                val composedModifier = androidx.compose.ui.b.c(
                    composer as androidx.compose.runtime.e, modifier)

                val nodeConstructor = androidx.compose.ui.node.d.b

                // This is the same Applier check as in the header column: c.b() is called when a_3
                // is not an Applier.
                if ((composer as androidx.compose.runtime.e).a_3 
                        !is Applier) {
                    androidx.compose.runtime.c.b()
                }

                (composer as androidx.compose.runtime.e).c0()
                if ((composer as androidx.compose.runtime.e).O) {
                    (composer as androidx.compose.runtime.e).l(nodeConstructor)
                } else {
                    (composer as androidx.compose.runtime.e).m0()
                }

                // The write order matches the header column: policy, locals, key hash, modifier.
                u0.b(composer as androidx.compose.runtime.e, rowMeasurePolicy, androidx.compose.ui.node.d.f)
                u0.b(composer as androidx.compose.runtime.e, compositionLocalMap, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                if ((composer as androidx.compose.runtime.e).O || (composer as androidx.compose.runtime.e).K() != compositeKeyHash) {
                    ComposeUpdater.applyCompositeKeyHash(compositeKeyHash, composer as androidx.compose.runtime.e, compositeKeyHash, setCompositeKeyHash)
                }
                u0.b(composer as androidx.compose.runtime.e, composedModifier, androidx.compose.ui.node.d.d)
                // The icon uses R.drawable.icv_exclamation_mark_filled with a modifier built by
                // w.n at 24f, then a.t at 2f. The integers 70 and 124 come before the composer.
                Image(0.0F, 70, 124, composer, null,
                    androidx.compose.foundation.layout.a.t(w.n(ModifierCompanion.INSTANCE, 24f), 2f), null,
                    PainterResources.painterResource(R.drawable.icv_exclamation_mark_filled, composer as androidx.compose.runtime.e  
                    , 0), null, null)

                val text = StringResources.stringResource(R.string.view_owner_profile_owner_data_changed_snackbar_text, composer)
                (composer as androidx.compose.runtime.e).Z(-1152023942)
                // Z(-1152023942) above and q(false) after the read bracket the typography lookup;
                // keep them paired if the read moves.
                val composer2 = (composer as androidx.compose.runtime.e)
                val themeProvider = LocalUiKitTypography

                // The value obtained from k(LocalUiKitTypography) is cast to UiKitTypography, and
                // only footNoteRegular is kept.
                val footNoteRegular = (composer2.k(themeProvider) as UiKitTypography).footNoteRegular

                (composer as androidx.compose.runtime.e).q(false)

                (composer as androidx.compose.runtime.e).Z(-703116517)
                // The color read repeats the same pattern with key -703116517, casting the
                // LocalUiKitColors value to AppColors to get snackbarTextColor.
                val composer3 = (composer as androidx.compose.runtime.e)
                val themeProvider2 = LocalUiKitColors

                val textColor = (composer3
                    .k(themeProvider2) as AppColors
                ).snackbarTextColor
                (composer as androidx.compose.runtime.e).q(false)

                // The weight must be greater than zero. 1.0F passes; a value at or below zero
                // would throw IllegalArgumentException with an "invalid weight" message built by
                // joinWithFloat.
                if (1.0F > 0.0) {
                    // The text gets a LayoutWeightElement of 1.0F (coerceAtMost(Float.MAX_VALUE)
                    // leaves it at 1.0F) with true, plus the snackbar color and footNoteRegular.
                    // Unlike the header texts, it passes null where they pass TextOptions(5), and
                    // 65528 as its last value. q(true) follows it.
                    t3.b(
                        text,
                        LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true),
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        footNoteRegular,
                        composer as androidx.compose.runtime.e,
                        0,
                        0,
                        65528)
                    (composer as androidx.compose.runtime.e).q(true)
                } else {
                    val concat = ComposeUpdater.joinWithFloat(
                        "invalid weight ", 1.0F, "; must be greater than zero")
                    throw IllegalArgumentException(concat.toString())
                }

            }
        }
    }

    val contentLambdaTwo = object 
        : Function2<d, Int, Unit> {
            override fun invoke(composer: d, changed: Int) {
                // This test is written as the negation of the other lambdas' test. For changed =
                // 3, 3 and 0xB is 3, not 2, so the snackbar is emitted without consulting y().
                if ((changed and 0x0000000B) != 0x00000002 || !(composer as androidx.compose.runtime.e).y()) {
                    OwnerProfileContactInfoChangedSnackbar(0, 1, composer, null)
                } else {
                    (composer as androidx.compose.runtime.e).S()
                }
            }
        }
}
