/*
 * A preview entry that composes DevStorageContent with a DevScreenPreviewState built from true,
 * where the disabled variant passes false.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import app.core.DevScreenPreviewState

internal object DevStorageContentPreviewEnabled {

    @Composable
    operator fun invoke() {
        DevStorageContent(
            state = DevScreenPreviewState(true)
        )
    }
}
