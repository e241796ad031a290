/*
 * Renders ProgressDialog with fixed arguments and the text "Message", unless the masked flags
 * equal 2 and y() allows a skip.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

internal object ProgressDialogLambda1 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb == 2) && (composer as e).y()) {
            (composer as e).S()
        } else {
            ProgressDialog(6, 2, composer, "Message", null)
        }
    }
}
