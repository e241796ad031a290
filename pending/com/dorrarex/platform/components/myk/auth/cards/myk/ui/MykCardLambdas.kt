/*
 * Holds composable lambdas for the MyK card: one emits no UI, the other draws a menu icon. The
 * icon's image vector is built on first composition and stored in p68.q, so later compositions
 * reuse it instead of rebuilding it. The icon is tinted with the secondary icon colour from
 * LocalUiKitColors and has no content description.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.a3
import app.core.js8
import app.core.p68
import app.core.wy0
import app.core.yw3

// Composable-лямбды карточки MyK.
internal object MykCardLambdas {

    /**
     * Emits nothing when invoked.
     */
    val composableLambda1: @Composable () -> Unit = {}

    // Иконка меню (три вертикальные точки). Вектор строится один раз и кешируется в p68.q.
    val composableFunctionLambda1: @Composable () -> Unit = {
        var lambda1 = p68.q
        if (lambda1 == null) {
            // This block runs only while p68.q is null; every later call draws the stored vector
            // as is.
            val vc = yw3("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val sk = a3.v(7, 12.0f, 8.0f)
            sk.v(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            sk.D(-0.9f, -2.0f, -2.0f, -2.0f)
            sk.D(-2.0f, 0.9f, -2.0f, 2.0f)
            sk.D(0.9f, 2.0f, 2.0f, 2.0f)
            sk.t()
            sk.A(12.0f, 10.0f)
            sk.v(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            sk.D(0.9f, 2.0f, 2.0f, 2.0f)
            sk.D(2.0f, -0.9f, 2.0f, -2.0f)
            sk.D(-0.9f, -2.0f, -2.0f, -2.0f)
            sk.t()
            sk.A(12.0f, 16.0f)
            sk.v(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            sk.D(0.9f, 2.0f, 2.0f, 2.0f)
            sk.D(2.0f, -0.9f, 2.0f, -2.0f)
            sk.D(-0.9f, -2.0f, -2.0f, -2.0f)
            sk.t()
            yw3.a(vc, sk.a, 0, js8(wy0.b), 1.0f, 2, 1.0f)
            // The value from vc.b() is both drawn by the Icon below and written to the cache on
            // the next line.
            lambda1 = vc.b()
            p68.q = lambda1
        }
        val tintColor = LocalUiKitColors.current.iconSecondary
        Icon(
            imageVector = lambda1,
            contentDescription = null,
            tint = tintColor,
        )
    }
}
