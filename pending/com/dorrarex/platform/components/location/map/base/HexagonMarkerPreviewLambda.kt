/*
 * Previews the shadowed marker produced by drawShadowedImage. It first paints a 300x300
 * ImageBitmap with a black-to-green gradient through an off-screen CanvasDrawScope. That image is
 * passed as the source, and the resulting bitmap is shown on a blue backdrop inside a white 150dp
 * box so the output bounds stand out.
 */
package com.dorrarex.platform.components.location.map.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.drawShadowedImage
import com.dorrarex.platform.components.location.map.api.IconDescription

@Preview
@Composable
private fun HexagonMarkerPreview() {

    // The source is deliberately larger than the 104x114 output, so the preview shows how the
    // source is fitted into the marker size.
    val sourceImage: ImageBitmap = ImageBitmap(300, 300)

    // Fill the source image with a horizontal gradient
    CanvasDrawScope().draw(
        LocalDensity.current,
        LocalLayoutDirection.current,
        Canvas(sourceImage),
        Size(sourceImage.width.toFloat(), sourceImage.height.toFloat()),
    ) {
        // Without a Brush start or end, the gradient spans the full 300px width set by the Size
        // passed to draw.
        drawRect(Brush.horizontalGradient(listOf(Color.Black, Color.Green)))
    }

    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    // Size(52F, 57F) * 2F gives 104x114 in pixels. The cast throws if drawShadowedImage returns a
    // non-bitmap IconDescription.
    val markerImage = (
        drawShadowedImage(
            Size(52F, 57F) * 2F,
            4F,
            Color.Red,
            sourceImage,
            density,
            layoutDirection
        ) as IconDescription.BitmapIconDescription
        ).bitmap

    // At 150dp, the box leaves room around the 104x114 pixel bitmap at common densities.
    Box(
        modifier = Modifier
            .background(Color.White)
            .size(150.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            bitmap = markerImage.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .background(Color.Blue)
        )
    }
}
