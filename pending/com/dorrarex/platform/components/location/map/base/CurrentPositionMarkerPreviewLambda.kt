/*
 * Renders a design-time preview of the current-location marker bitmap. It builds the bitmap with
 * the ambient density and layout direction, then draws it in the top-left corner of a white 60dp
 * box. A yellow backdrop shows the bitmap's bounds, so they can be compared with the anchor
 * square.
 */
package com.dorrarex.platform.components.location.map.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.asResult
import app.core.createCurrentLocationMarkerImage
import com.dorrarex.platform.components.location.map.api.IconDescription

@Preview
@Composable
private fun CurrentPositionMarkerPreview() {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The size argument is in pixels, so 15.dp is converted through density. The cast to
    // BitmapIconDescription throws ClassCastException if asResult yields another IconDescription
    // kind.
    val markerImage = (
        createCurrentLocationMarkerImage(
            density,
            layoutDirection,
            Color.Blue,
            Color.Black,
            with(density) { 15.dp.toPx() },
        ).asResult() as IconDescription.BitmapIconDescription
        ).bitmap
    Box(
        modifier = Modifier
            .background(Color.White)
            .size(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The yellow background fills exactly the bitmap's measured size, which makes transparent
        // margins in the marker image visible.
        Image(
            bitmap = markerImage.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .background(Color.Yellow)
        )

        // Marks the point the marker image is anchored to
        Box(
            modifier = Modifier
                .padding(start = 30.dp, top = 30.dp)
                .size(30.dp)
                .background(Color.Blue)
        )
    }
}
