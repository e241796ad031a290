/*
 * Holds three composable content lambdas for the contact-info editing screen. The first calls
 * defaultDisappearingToolbarContent with the owner_profile_creation_title string. The second
 * builds a column holding the edit title and subtitle texts. The third calls LostModeBanner. Each
 * lambda first tests its changed bit mask and calls S() on the composer only for the matching case
 * when y() also returns true; otherwise it emits its content. The header lambda sets up its column
 * node step by step on the composer, in the same order as the snackbar row in this package.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.u0
import app.core.Applier
import app.core.BoxScope2
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.CoroutineLauncher
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.StringResources
import app.core.TextOptions
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent
import com.dorrarex.petka.presentation.components.statusBarPadding

internal object EditContactInfoComposables {

    val contentLambdaOne = object : Function2<d, Int, Unit> {
        override fun invoke(composer: d, changed: Int) {
            // Mask 0xB keeps bits 0, 1 and 3. Only a masked value of exactly 2 takes the S() path,
            // for example changed = 2 or 0x12, and even then only when y() is true.
            if ((changed and 0x0000000B) == 0x00000002 && (composer as androidx.compose.runtime.e).y()) {
                (composer as androidx.compose.runtime.e).S()
            } else {
                // After the title, the call passes null, false, 0L and false, then 0 and 30 after
                // the composer.
                defaultDisappearingToolbarContent(
                    StringResources.stringResource(R.string.owner_profile_creation_title, composer),
                    null,
                    false,
                    0L,
                    false,
                    composer,
                    0,
                    30
                )
            }
        }
    }

    val contentLambdaTwo = object
        : Function3<BoxScope2, d, Int, Unit> {
                // headerPadding is used twice: its result from g() can set the low changed bits,
                // and it is added to the modifier chain below.
                override fun invoke(headerPadding: BoxScope2, composer: d, changed: Int) {
            var changed = changed
            // When the bits under mask 0xE are all zero, they are filled from g(headerPadding): 4
            // if it returns true, 2 otherwise. Example: changed = 0 with g false gives changed =
            // 2.
            if ((changed and 0x0000000E) == 0) {
                changed = changed or if ((composer as androidx.compose.runtime.e).g(headerPadding)) 0x00000004 else 0x00000002
            }
            // The column is emitted unless the masked value equals 0x12 and y() is true.
            // Continuing the example, 2 and 0x5B is 2, which is not 0x12, so the column is built.
            // An incoming 0x12 keeps its bits (0x12 and 0xE is 2) and then depends on y().
            if ((changed and 0x0000005B) != 0x00000012 || !(composer as androidx.compose.runtime.e).y()) {
                val verticalArrangement = androidx.compose.foundation.layout.c.a
                // This 8f value from c.g becomes the first argument of the column policy below.
                val contentPadding = androidx.compose.foundation.layout.c.g(8f)
                // The chain starts from statusBarPadding on the bare modifier, then goes through
                // w.c with 1.0F and then a.s with headerPadding. The header scope is therefore
                // applied after the status bar padding.
                val modifier = androidx.compose.foundation.layout.a.s(
                    w.c(statusBarPadding(ModifierCompanion.INSTANCE, composer), 1.0F),
                    headerPadding)
                // a.x receives 24f, 60f, 24f and 0f, with 8 as its final integer argument.
                val modifier2 = androidx.compose.foundation.layout.a.x(
                    modifier, 24f, 60f, 24f, 0.0F, 8)

                // The policy is remembered against the 8f value and
                // ColorTools.horizontalAlignment, with 6 as the changed argument.
                val columnMeasurePolicy = LayoutUtils.rememberPaddingValues(
                    contentPadding, ColorTools.horizontalAlignment, composer, 6)

                // The key hash is read from P before node setup so it can be compared with K()
                // further down.
                val compositeKeyHash = (composer as androidx.compose.runtime.e).P
                val compositionLocalMap = (composer as androidx.compose.runtime.e).m()

                val composedModifier = androidx.compose.ui.b.c(
                    composer as androidx.compose.runtime.e, modifier2)

                val nodeConstructor = androidx.compose.ui.node.d.b

                // c.b() is called when the composer's a_3 field is not an Applier. Execution then
                // continues into node setup.
                if ((composer as androidx.compose.runtime.e).a_3 
                        !is Applier) {
                    androidx.compose.runtime.c.b()
                }

                (composer as androidx.compose.runtime.e).c0()
                // Flag O chooses between l(nodeConstructor) and m0(). The same flag also forces
                // the key hash write below.
                if ((composer as androidx.compose.runtime.e).O) {
                    (composer as androidx.compose.runtime.e).l(nodeConstructor)
                } else {
                    (composer as androidx.compose.runtime.e).m0()
                }

                // Values are written with u0.b in a fixed order: measure policy, composition local
                // map, key hash, then the composed modifier. The snackbar row uses the same order.
                u0.b(composer as androidx.compose.runtime.e, columnMeasurePolicy, androidx.compose.ui.node.d.f)
                u0.b(composer as androidx.compose.runtime.e, compositionLocalMap, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                // The key hash is applied when O is true or when K() differs from the value read
                // from P.
                if ((composer as androidx.compose.runtime.e).O || (composer as androidx.compose.runtime.e).K() != compositeKeyHash) {
                    ComposeUpdater.applyCompositeKeyHash(compositeKeyHash, composer as androidx.compose.runtime.e, compositeKeyHash, setCompositeKeyHash)
                }
                u0.b(composer as androidx.compose.runtime.e, composedModifier, androidx.compose.ui.node.d.d)

                val composer6 = composer

                // The title and subtitle are two t3.b calls of the same shape. They differ only in
                // string, color (primaryTextColor or secondaryTextColor) and style (titleStyle or
                // subtitleStyle). Both pass TextOptions(5) and 65018.
                val text = StringResources.stringResource(R.string.edit_owner_profile_screen_title, composer6)
                val titleStyle = CoroutineLauncher.typography(composer as androidx.compose.runtime.e).titleStyle
                t3.b(
                    text,
                    null,
                    CoroutineLauncher.colors(composer as androidx.compose.runtime.e).primaryTextColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextOptions(5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer as androidx.compose.runtime.e,
                    0,
                    0,
                    65018)

                val composer9 = composer
                val text2 = StringResources.stringResource(R.string.edit_owner_profile_screen_subtitle, composer9)
                val subtitleStyle = CoroutineLauncher.typography(composer).subtitleStyle

                // The q(true) that follows this call matches the c0() call made before node setup.
                // Both text calls sit between them.
                t3.b(
                    text2,
                    null,
                    CoroutineLauncher.colors(composer).secondaryTextColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextOptions(5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subtitleStyle,
                    composer as androidx.compose.runtime.e,
                    0,
                    0,
                    65018)
                (composer as androidx.compose.runtime.e).q(true)
            } else {
                (composer as androidx.compose.runtime.e).S()
            }

        }
    }

    val contentLambdaThree = object : Function2<d, Int, Unit> {
        override fun invoke(composer: d, changed: Int) {
            if ((changed and 0x0000000B) == 0x00000002 && (composer as androidx.compose.runtime.e).y()) {
                (composer as androidx.compose.runtime.e).S()
            } else {
                // LostModeBanner gets 0 and 1 before the composer and null after it.
                LostModeBanner(0, 1, composer, null)
            }

        }
    }

}
