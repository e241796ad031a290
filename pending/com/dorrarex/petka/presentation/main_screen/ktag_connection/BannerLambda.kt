/*
 * Content lambda that KTagConnectionBannerPreviewBlock hands to UiKitTheme, which draws the banner
 * with fixed arguments.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer

internal val BannerLambda: (Composer, Int) -> Unit = { composer, changed ->
    // Skip when the composer reports nothing has changed
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // For example, changed = 0 gives 0 and 0xb = 0, which is not 2, so the banner is drawn.
        KTagConnectionBannerContent(
            onClick = BannerLambdaOnClick,
            modifier = null,
            composer = composer,
            changedFlags = 6,
            defaultFlags = 2,
        )
    }
}
