/*
 * Draws nothing: it calls S() on p1 only when the p2 flag test and y() both hold.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

object SignUpScreenLambda5 : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        if ((p2 and 11) == 2 && (p1 as e).y()) {
            (p1 as e).S()
        }
    }
}
