/*
 * Draws CompositingUtil.icon() through b1.b with the other arguments fixed. When the p2 flag test
 * and y() both hold, it calls S() instead.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.CompositingUtil

object SignUpScreenLambda2 : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        if ((p2 and 11) != 2 || !(p1 as e).y()) {
            b1.b(CompositingUtil.icon(), null, null, 0L, p1, 48, 12)
        } else {
            (p1 as e).S()
        }
    }
}
