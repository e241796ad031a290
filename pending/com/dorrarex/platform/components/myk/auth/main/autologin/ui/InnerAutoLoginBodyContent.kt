/*
 * Builds the top bar of the auto-login screen. Each time it composes, it hands AuthTopAppBar the
 * shared title lambda and a new close-button lambda that carries this object's two values.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.myk.auth.common.ui.CommonComponentsKt
import app.core.ComposableLambdaBuilder

/**
 * Top app bar with a fixed title. Whether a close button appears is decided inside
 * CloseButtonContent, built under key -921934465.
 */
internal class InnerAutoLoginBodyContent(
    val showCloseButton: Boolean,
    val onCloseClicked: Function0<Unit>
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // It skips only when changed masked with 0xb is exactly 2 and y() is true. For example,
        // changed 10 masks to 10 and always composes.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // CloseButtonContent is rebuilt on every pass that is not skipped, so it always sees the
        // current showCloseButton and onCloseClicked.
        CommonComponentsKt.AuthTopAppBar(
            AutoLoginScreenLambdas.topBarTitle,
            null,
            ComposableLambdaBuilder.build(
                composer,
                -921934465,
                true,
                CloseButtonContent(showCloseButton, onCloseClicked)
            ),
            null,
            composer,
            390,
            26
        )
    }
}
