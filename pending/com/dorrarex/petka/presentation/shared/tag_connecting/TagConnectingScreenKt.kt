/*
 * Chooses between a start view and a spinner for tag connection. A status equal to
 * DefaultTagConnectingStatus shows two buttons wired to the caller's callbacks. Every other status
 * shows a centered CircularProgressIndicator. Both private views take the caller's modifier, and
 * the preview wraps the screen in UikitTheme with no-op callbacks.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.uikit.compose.theme.UikitTheme
import app.core.DefaultTagConnectingStatus
import app.core.TagConnectingStatus

@Composable
fun TagConnectingScreen(
    modifier: Modifier = Modifier,
    tagConnectingStatus: TagConnectingStatus,
    searchAndConnectTag: () -> Unit,
    onKtagPurchaseClicked: () -> Unit,
) {
    // This is an equality check, not a type check: only that one default value selects the start
    // view, and any other status, errors included, falls through to the spinner.
    if (tagConnectingStatus == DefaultTagConnectingStatus) {
        TagConnectingStart(
            modifier = modifier,
            onStart = searchAndConnectTag,
            onKtagPurchaseClicked = onKtagPurchaseClicked,
        )
    } else {
        TagConnectingInProgress(
            modifier = modifier,
        )
    }
}

@Composable
private fun TagConnectingInProgress(
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun TagConnectingStart(
    modifier: Modifier = Modifier,
    onStart: () -> Unit,
    onKtagPurchaseClicked: () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The filled button starts the search through onStart, and the text button below it fires
        // the purchase callback.
        Button(onClick = onStart) { }
        TextButton(onClick = onKtagPurchaseClicked) { }
    }
}

@Composable
private fun TagConnectingScreenPreview(status: TagConnectingStatus) {
    UikitTheme {
        TagConnectingScreen(
            tagConnectingStatus = status,
            searchAndConnectTag = { },
            onKtagPurchaseClicked = { },
        )
    }
}
