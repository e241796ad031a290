/*
 * Composable content lambda that draws the given preview screen's Render with the stored modifier
 * each time it is invoked.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import androidx.compose.runtime.Composable
import app.core.Modifier2

private class PreviewRenderContent(
    private val preview: TagConnectingPreviewComponentScreen,
    private val modifier: Modifier2,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        preview.Render(modifier)
    }
}
