/*
 * Draws one map overlay button preview. It is a box with the theme's UiKitColors.background behind
 * it, holding a mapOverlayButton with a rounded account box icon, the theme's icon tint and a
 * badge showing 4. UiKitColors are read from LocalUiKitColors through the composer. The vector
 * icon is built on the first call and kept in IconCache for later calls.
 */
package com.dorrarex.platform.components.location.map.presentation

import androidx.compose.foundation.c
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.Applier
import app.core.BasicShapes
import app.core.ColorTools
import app.core.ColorValues
import app.core.ComposeHelpers
import app.core.IconCache
import app.core.IconPathBuilder
import app.core.ModifierCompanion
import app.core.SolidFill
import app.core.UiKitColors
import app.core.VectorDefaults
import app.core.VectorIconBuilder
import java.util.ArrayList

internal object AccountBoxIconContent : (d, Int) -> Unit {
    override fun invoke(d1: d, i: Int) {
        // When the masked flags equal 2 and e1.y() holds, only e1.S() runs and the function
        // returns, so nothing below is emitted on that path.
        if ((i and 0xb) == 2) {
            val e1 = d1 as e
            if (e1.y()) {
                e1.S()
                return
            }
        }
        val companion = ModifierCompanion.INSTANCE
        val e1 = d1 as e
        e1.Z(-703116517)
        val colorsLocal = LocalUiKitColors
        val colors = e1.k(colorsLocal) as UiKitColors
        e1.q(false)
        val paddedModifier = androidx.compose.foundation.layout.a.t(c.f(companion, colors.background, BasicShapes.rectangle), 16f)
        val boxPolicy = f.e(ColorTools.TOP_START, false)
        val hash = e1.P
        val locals = e1.m()
        val boxModifier = androidx.compose.ui.b.c(d1, paddedModifier)
        val constructor = androidx.compose.ui.node.d.b
        if (e1.a_3 !is Applier<*>) {
            androidx.compose.runtime.c.b()
        }
        e1.c0()
        // The node comes from the constructor when e1.O holds and from e1.m0() otherwise. After
        // that, u0.b sets the policy, the locals and the modifier in that order.
        if (e1.O) {
            e1.l(constructor)
        } else {
            e1.m0()
        }
        u0.b(d1, boxPolicy, androidx.compose.ui.node.d.f)
        u0.b(d1, locals, androidx.compose.ui.node.d.e)
        val setHash = androidx.compose.ui.node.d.g
        // The key hash is written when e1.O holds or when e1.K() no longer matches the hash read
        // before the node started.
        if (e1.O || e1.K() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, e1, hash, setHash)
        }
        u0.b(d1, boxModifier, androidx.compose.ui.node.d.d)

        // The icon is built once and cached.
        var accountBox = IconCache.roundedAccountBox
        if (accountBox == null) {
            val builder = VectorIconBuilder("Rounded.AccountBox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultPath = VectorDefaults.defaultPath
            val fill = SolidFill(ColorValues.fill)
            // The path lies in a 24 by 24 viewport and has three closed subpaths. The first is a
            // square from (3,3) to (21,21) with corners curved over 2 units. The second is a
            // circle of radius 3.5 centred at (12, 9.5). The third spans y 15 to 19 and curves up
            // from x 5 to x 19.
            val path = IconPathBuilder(7)
            path.moveTo(19.0f, 3.0f)
            path.horizontalLineTo(5.0f)
            path.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
            path.verticalLineToRelative(14.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(14.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineTo(5.0f)
            path.curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
            path.close()
            path.moveTo(12.0f, 6.0f)
            path.curveToRelative(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
            path.curveToRelative(0.0f, 1.93f, -1.57f, 3.5f, -3.5f, 3.5f)
            path.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f)
            path.curveTo(8.5f, 7.57f, 10.07f, 6.0f, 12.0f, 6.0f)
            path.close()
            path.moveTo(19.0f, 19.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(-0.23f)
            path.curveToRelative(0.0f, -0.62f, 0.28f, -1.2f, 0.76f, -1.58f)
            path.curveTo(7.47f, 15.82f, 9.64f, 15.0f, 12.0f, 15.0f)
            path.reflectiveCurveToRelative(4.53f, 0.82f, 6.24f, 2.19f)
            path.curveToRelative(0.48f, 0.38f, 0.76f, 0.97f, 0.76f, 1.58f)
            path.verticalLineTo(19.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes as ArrayList<*>, 0, fill, 1.0f, 2, 1.0f)
            // Once the icon is stored, the null check fails on every later call, so the path is
            // not rebuilt.
            accountBox = builder.build()
            IconCache.roundedAccountBox = accountBox
        }
        val painter = androidx.compose.ui.graphics.vector.d.e(accountBox, d1)
        val e3 = d1 as e
        e3.Z(-703116517)
        val colors1 = e3.k(colorsLocal) as UiKitColors
        e3.q(false)
        val tint = colors1.icon
        // defaultMask 4 lets the null modifier become ModifierCompanion.INSTANCE inside
        // mapOverlayButton. Bits 8 and 0x10 are clear, so the tint read here and the badge number
        // 4 are used as given.
        MapOverlayButtons.mapOverlayButton(painter, EmptyClickAction, null, tint, 4, d1, 24632, 4)
        e1.q(true)
    }
}
