/*
 * A preview entry that composes DevStorageContent with a DevScreenPreviewState built from false,
 * where the enabled variant passes true.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import app.core.DevScreenPreviewState

internal object DevStorageContentPreviewDisabled {

    @Composable
    operator fun invoke() {
        DevStorageContent(
            state = DevScreenPreviewState(false)
        )
    }
}
