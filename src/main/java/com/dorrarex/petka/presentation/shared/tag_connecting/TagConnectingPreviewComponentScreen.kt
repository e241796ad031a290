/*
 * Renders TagConnectingScreen for a fixed status with no-op callbacks. The default status is
 * IdleState, imported here under the alias DefaultTagConnectingStatus.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen
import app.core.IdleState as DefaultTagConnectingStatus
import app.core.TagConnectingStatus

class TagConnectingPreviewComponentScreen(
    private val tagConnectingStatus: TagConnectingStatus = DefaultTagConnectingStatus,
) : ComposableScreen {

    @Composable
    override fun Render(modifier: Modifier) {
        TagConnectingScreen(
            tagConnectingStatus = tagConnectingStatus,
            searchAndConnectTag = { },
            onKtagPurchaseClicked = { },
        )
    }
}
