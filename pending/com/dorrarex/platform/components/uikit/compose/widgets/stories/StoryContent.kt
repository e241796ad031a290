/*
 * Renders one full-screen story page whose background colour comes from its own image. The image
 * resource is decoded once to a bitmap, Palette picks its dominant colour, and that colour fills
 * the outer Surface. The image sits at the top and fades into that colour. A bottom-aligned block
 * holds the title, the description and StoriesButton over a gradient that rises from transparent
 * into the same colour. If the palette finds no dominant swatch, the UI kit's night background
 * colour is used instead.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.palette.graphics.Palette
import app.core.UiKitTheme
import app.core.isTablet
import com.dorrarex.platform.components.ui_kit.compose.R
import com.dorrarex.uikit2.R as UiKitR

/**
 * titleRes and descriptionRes are string resource ids read through stringResource. textButton,
 * isTransparentStyle and onClickButton pass unchanged to StoriesButton.
 */
@Composable
internal fun Story(
    modifier: Modifier = Modifier,
    titleRes: Int,
    descriptionRes: Int,
    imageRes: Int,
    textButton: String? = null,
    isTransparentStyle: Boolean = true,
    onClickButton: () -> Unit = { },
) {
    val resources = LocalContext.current.resources
    // These remember calls are keyed on the image, so the bitmap, palette and colour are
    // recomputed whenever imageRes changes.
    val bitmap = remember(imageRes) {
        // decodeResource yields a bitmap only for images it can decode, so imageRes must name a
        // raster image; the same id is also drawn below through painterResource.
        BitmapFactory.decodeResource(resources, imageRes)
    }
    val palette = remember(bitmap) {
        // Palette generation runs synchronously during composition, so caching it with remember
        // keeps it to once per bitmap.
        Palette.from(bitmap).generate()
    }
    // Swatch rgb is a packed ARGB Int, which the Color(Int) constructor accepts directly, as it
    // does the resource colour.
    val dominantColor = remember(palette) {
        Color(
            palette.dominantSwatch?.rgb
                ?: ResourcesCompat.getColor(resources, UiKitR.color.uikit_v3_night_background_base, null)
        )
    }
    // Kept in dp units; on a tablet with screenHeightDp 800 the description gets a minimum height
    // of 200.dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Material3 Surface lays its content in a Box that passes down its minimum size, so both Boxes
    // below fill the screen and overlap, letting the second pin its content to the bottom.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = dominantColor
    ) {
        // Изображение сверху контейнера
        Box(contentAlignment = Alignment.TopCenter) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    // Отдельный слой нужен, чтобы градиент с BlendMode.DstIn плавно скрывал низ изображения
                    .graphicsLayer { alpha = 0.99f }
                    .drawWithContent {
                        // verticalGradient spreads these four stops evenly at 0, 1/3, 2/3 and 1.
                        // DstIn uses only their alpha, so the image keeps the stops' alpha down to
                        // two-thirds of its height and fades to nothing at its bottom edge.
                        val colors = listOf(dominantColor, dominantColor, dominantColor, Color.Transparent)
                        // The image must be drawn first so it is the destination that the DstIn
                        // rectangle masks; drawing the rectangle first would leave nothing to
                        // mask.
                        drawContent()
                        drawRect(
                            brush = Brush.verticalGradient(colors),
                            blendMode = BlendMode.DstIn
                        )
                    },
                painter = painterResource(imageRes),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
        }

        // Контейнер для элементов которые расположены в нижней части экрана
        Box(contentAlignment = Alignment.BottomCenter) {
            // The first 15% of the block's height fades in from transparent, so for a 400 dp block
            // the image shows through the top 60 dp. The Surface colour is transparent so it does
            // not hide this background.
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.15f to dominantColor,
                            1f to dominantColor
                        )
                    ),
                color = Color.Transparent
            ) {
                // The caller's modifier is applied only to the Surface; the Column, spacers and
                // texts start from a fresh Modifier.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = if (isTablet()) Alignment.CenterHorizontally else Alignment.Start
                ) {
                    // The 36 dp gap keeps the title below most of the transparent top of the
                    // gradient.
                    Spacer(modifier = Modifier.height(36.dp))
                    // Both texts cap their width at the phone content width, so on wide screens
                    // the lines stay short while the column itself fills the width.
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier.widthIn(max = dimensionResource(R.dimen.phone_max_content_width)),
                        color = UiKitTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = UiKitTheme.typography.headline
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Dp.Unspecified leaves phones with no minimum height, so the description
                    // wraps its text there.
                    Text(
                        text = stringResource(descriptionRes),
                        modifier = Modifier
                            .widthIn(max = dimensionResource(R.dimen.phone_max_content_width))
                            .heightIn(min = if (isTablet()) screenHeight.dp / 4 else Dp.Unspecified),
                        color = UiKitTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = UiKitTheme.typography.body
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // StoriesButton adds its own 24 dp side padding inside the column's 24 dp, so
                    // the button is inset 48 dp from each screen edge and sits 56 dp above the
                    // bottom.
                    StoriesButton(
                        textButton = textButton,
                        isTransparentStyle = isTransparentStyle,
                        onClickButton = onClickButton
                    )
                }
            }
        }
    }
}
