/*
 * A preview entry that composes DevContent with a DevScreenPreviewState built from false.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import app.core.DevScreenPreviewState

internal object DevContentPreviewLambda {

    @Composable
    operator fun invoke() {
        DevContent(
            state = DevScreenPreviewState(false)
        )
    }
}
