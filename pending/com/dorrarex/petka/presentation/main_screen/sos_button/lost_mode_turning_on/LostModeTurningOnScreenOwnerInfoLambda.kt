/*
 * Lays out a body section for the given ContentPadding. An outer node with 24-unit spacing holds a
 * spacer, three fixed two-line info cards and, only when shouldShowOwnerInfoForm is true, a nested
 * node with 12-unit spacing. That nested node contains a title and the caller-supplied
 * ownerInfoForm. Both nodes follow the same setup order: measure policy, local map, composite key
 * hash, then modifier. Each node is closed by its own q(true). The conditional part sits inside a
 * Z(680307462)/q(false) bracket that is emitted whatever the flag's value.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.cards.TwoLinedCardWithLeadingIcon
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import kotlin.jvm.internal.Lambda
import app.core.AlignmentCompanion
import app.core.AppColors
import app.core.Applier
import app.core.ComposeUpdater
import app.core.ContentPadding
import app.core.LayoutUtils
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.PainterResources
import app.core.StringResources
import app.core.UiKitTypography

internal class LostModeTurningOnScreenOwnerInfoLambda(
    private val shouldShowOwnerInfoForm: Boolean,
    private val ownerInfoForm: (modifier: Modifier2, Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<ContentPadding, Composer, Int, Unit> {
    override fun invoke(contentPadding: ContentPadding, composer: Composer, changed: Int) {
        var dirty = changed
        // When contentPadding's change bits are unset, they become 4 if g(contentPadding) returns
        // true, else 2. For example, changed = 0 with g returning false yields dirty = 2, which
        // fails the skip test below because 2 and 91 = 2.
        if ((changed and 14) == 0) {
            dirty = dirty or if ((composer as e).g(contentPadding)) 4 else 2
        }
        if ((dirty and 91) == 18) {
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val modifierCompanion = ModifierCompanion.INSTANCE
        // contentPadding reaches the outer node only through this modifier chain, which then goes
        // to a.v together with sectionSpacing.
        val paddedModifier = androidx.compose.foundation.layout.a.s(modifierCompanion, contentPadding)
        // sectionSpacing (24) is used three times: as the a.v argument, as the gap in the outer
        // measure policy, and as the fourth offset of the form's modifier.
        val sectionSpacing = 24f
        val contentModifier = androidx.compose.foundation.layout.a.v(paddedModifier, sectionSpacing, 0.0f, 2)
        val spacing = androidx.compose.foundation.layout.c.g(sectionSpacing)
        val horizontalAlignment = AlignmentCompanion.columnHorizontal
        val measurePolicy = LayoutUtils.columnMeasurePolicy(spacing, horizontalAlignment, composer, 6)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.b.c(composer, contentModifier)
        val constructor = androidx.compose.ui.node.d.b
        // Kept in a value so that the nested form node tests the same result.
        val hasExpectedApplier = composerImpl.a_3 is Applier<*>
        if (!hasExpectedApplier) {
            // Always throws for an unexpected applier.
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        // The setter references are held in values because the nested form node passes the same
        // ones to u0.b.
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.d.e
        u0.b(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The hash is written only when O is true or K() differs from the hash read before c0.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeUpdater.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(composer, materializedModifier, setModifier)
        // smallSpacing (8) goes to the spacer emitted next and is also the second offset of the
        // form's modifier.
        val smallSpacing = 8f
        androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, smallSpacing), composer)
        // The three cards always appear in this order: notify others, keep the owner updated,
        // share contact info. Each has its own icon, title and description resources and the same
        // trailing 8, 8 arguments.
        TwoLinedCardWithLeadingIcon(
            PainterResources.painterResource(R.drawable.icv_location_circle, composer, 0),
            StringResources.stringResource(R.string.lost_mode_turning_on_notify_others_title, composer),
            StringResources.stringResource(R.string.lost_mode_turning_on_notify_others_description, composer),
            null,
            composer,
            8,
            8
        )
        TwoLinedCardWithLeadingIcon(
            PainterResources.painterResource(R.drawable.icv_geo_position, composer, 0),
            StringResources.stringResource(R.string.lost_mode_turning_on_keep_owner_updated_title, composer),
            StringResources.stringResource(R.string.lost_mode_turning_on_keep_owner_updated_description, composer),
            null,
            composer,
            8,
            8
        )
        TwoLinedCardWithLeadingIcon(
            PainterResources.painterResource(R.drawable.icv_ok_cloud, composer, 0),
            StringResources.stringResource(R.string.lost_mode_turning_on_share_contact_info_title, composer),
            StringResources.stringResource(R.string.lost_mode_turning_on_share_contact_info_description, composer),
            null,
            composer,
            8,
            8
        )
        // The bracket is opened before the flag test and closed by q(false) after it, so the group
        // structure is the same whether or not the form is shown.
        composerImpl.Z(680307462)
        if (shouldShowOwnerInfoForm) {
            val formModifier = androidx.compose.foundation.layout.a.x(
                modifierCompanion, 0.0f, smallSpacing, 0.0f, sectionSpacing, 5
            )
            val formMeasurePolicy = LayoutUtils.columnMeasurePolicy(
                androidx.compose.foundation.layout.c.g(12f), horizontalAlignment, composer, 6
            )
            // The form node repeats the outer setup with its own key hash, local map and modifier,
            // but with the same setter references.
            val formKeyHash = composerImpl.P
            val formLocalMap = composerImpl.m()
            val formMaterializedModifier = androidx.compose.ui.b.c(composer, formModifier)
            if (!hasExpectedApplier) {
                androidx.compose.runtime.c.b()
                throw NullPointerException()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            u0.b(composer, formMeasurePolicy, setMeasurePolicy)
            u0.b(composer, formLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != formKeyHash) {
                ComposeUpdater.setCompositeKeyHash(formKeyHash, composerImpl, formKeyHash, setCompositeKeyHash)
            }
            u0.b(composer, formMaterializedModifier, setModifier)
            val formTitle = StringResources.stringResource(R.string.lost_mode_turning_on_owner_info_form_title, composer)
            composerImpl.Z(-1152023942)
            val typography = composerImpl.k(LocalUiKitTypography) as UiKitTypography
            composerImpl.q(false)
            val style = typography.bodyLSemiBold
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(LocalUiKitColors) as AppColors
            composerImpl.q(false)
            // The form title is drawn in bodyLSemiBold with the textPrimary colour.
            t3.b(
                formTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65530
            )
            // The caller's form receives ModifierCompanion.INSTANCE and the flags 6, and is
            // emitted inside the nested node after the title.
            ownerInfoForm(modifierCompanion, composer, 6)
            // Closes the nested form node; this line runs only when the form was shown.
            composerImpl.q(true)
        }
        composerImpl.q(false)
        // Closes the outer node opened by the first c0.
        composerImpl.q(true)
    }

}
