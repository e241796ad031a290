package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import app.core.Alignments
import app.core.Applier
import app.core.ComposableUtils
import app.core.ComposeUpdater
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.StringResources
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultBottomBarContent
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.uikit.compose.widgets.buttonMainGhostL
import com.dorrarex.platform.components.uikit.compose.widgets.buttonMainPrimaryL

internal class PermissionsListScreenContent(
    private val currentPermission: PermissionsType,
    private val onHuaweiMarkGranted: () -> Unit,
    private val isHuaweiRequested: Boolean,
    private val onAllow: () -> Unit,
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(paddingValues: Boolean, composer: Composer, p2: Int) {
        var flags = p2
        // Bits 1-3 hold paddingValues' state; if none is set, composer.h decides it, with 4
        // meaning changed and 2 unchanged.
        if (flags and 0xE == 0) {
            flags = flags or if ((composer as ComposerImpl).h(paddingValues)) {
                0x4
            } else {
                0x2
            }
        }
        // 0x5B covers the force bit and both argument slots; 0x12 means both are unchanged, and
        // only then, if the composer allows, is the body skipped.
        if (flags and 0x5B == 0x12 && (composer as ComposerImpl).y()) {
            composer.S()
        } else {
            defaultBottomBarContent(
                paddingValues,
                null,
                0L,
                null,
                false,
                ComposableUtils.composableLambda(
                    composer,
                    2085537123,
                    true,
                    PermissionsListScreenButtons(currentPermission, onHuaweiMarkGranted, isHuaweiRequested, onAllow),
                ),
                composer,
                (flags and 0xE) or 0x30000,
                30,
            )
        }
    }
}

internal class PermissionsListScreenButtons(
    private val currentPermission: PermissionsType,
    private val onHuaweiMarkGranted: () -> Unit,
    private val isHuaweiRequested: Boolean,
    private val onAllow: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 0xB == 2) {
            val composerImpl = p1 as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val type = currentPermission
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Column layout node emitted inline
        val measurePolicy = LayoutUtils.columnMeasurePolicy(c.c, Alignments.start, p1, 0)
        val composer = p1 as ComposerImpl
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val modifier = androidx.compose.ui.b.c(p1, modifierCompanion)
        val constructor = androidx.compose.ui.node.d.b
        // Emitting a layout node needs an Applier; any other applier reaches the error call and
        // then throws.
        if (composer.applier !is Applier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composer.c0()
        // While inserting, a new node is created with the constructor; otherwise the existing node
        // is reused.
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        u0.b(p1, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(p1, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The composite key hash is written only on insertion or when the stored value differs,
        // which avoids a redundant update each recomposition.
        if (composer.O || composer.K() != compositeKeyHash) {
            ComposeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(p1, modifier, androidx.compose.ui.node.d.d)
        // BackgroundWorkHuawei gets continue and settings buttons separated by a 12-unit spacer;
        // every other type gets one allow button.
        when (type) {
            PermissionsType.BackgroundWorkHuawei -> {
                // Each branch opens its own group key and closes it with q(false), so switching
                // type replaces the buttons instead of matching unlike ones.
                composer.Z(-689409310)
                buttonMainPrimaryL(
                    48,
                    120,
                    p1,
                    w.c(modifierCompanion, 1f),
                    null,
                    null,
                    null,
                    StringResources.stringResource(R.string.frw_permissions_huawei_button_continue, p1),
                    onHuaweiMarkGranted,
                    isHuaweiRequested,
                    false,
                )
                androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, 12f), p1)
                buttonMainGhostL(
                    48,
                    124,
                    p1,
                    w.c(modifierCompanion, 1f),
                    null,
                    null,
                    null,
                    StringResources.stringResource(R.string.frw_permissions_huawei_button_settings, p1),
                    onAllow,
                    false,
                    false,
                )
                composer.q(false)
            }

            else -> {
                composer.Z(-689408560)
                buttonMainPrimaryL(
                    48,
                    124,
                    p1,
                    androidx.compose.ui.platform.e.k("PermissionScreen_allowButton", w.c(modifierCompanion, 1f)),
                    null,
                    null,
                    null,
                    StringResources.stringResource(R.string.frw_permissions_button_allow, p1),
                    onAllow,
                    false,
                    false,
                )
                composer.q(false)
            }
        }
        // Closes the node opened by c0.
        composer.q(true)
    }
}
