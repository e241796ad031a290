/*
 * Makes the same fixed ProgressDialog call as ProgressDialogLambda1, but writes the skip condition
 * negated so that rendering is the first branch.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

internal object ProgressDialogLambda2 : Function2<d?, Int, Unit> {
    override fun invoke(composer: d?, changed: Int) {
        if (changed and 0xb != 2 || !(composer as e).y()) {
            ProgressDialog(6, 2, composer, "Message", null)
        } else {
            (composer as e).S()
        }
    }
}
