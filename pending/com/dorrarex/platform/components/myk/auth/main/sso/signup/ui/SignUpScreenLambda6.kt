/*
 * Calls InnerSignUpScreen with nulls, false flags, no-op callbacks and
 * SignUpScreenLambdas.lambda5. When the p2 flag test and y() hold, it calls S() instead.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.Region2

object SignUpScreenLambda6 : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        if ((p2 and 11) != 2 || !(p1 as e).y()) {
            InnerSignUpScreen(null, null, false, false, {}, {}, { _: Region2, _: Boolean -> }, SignUpScreenLambdas.lambda5, p1, 14376960, 15)
        } else {
            (p1 as e).S()
        }
    }
}
