/*
 * Preview body that calls NoConnectionDialog with four null arguments, changed 0 and default 15.
 * Drawing is skipped when the flags masked with 0xb equal 2 while the composer is skipping.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

private object NoConnectionDialogPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        NoConnectionDialog(null, null, null, null, p1, 0, 15)
    }
}
