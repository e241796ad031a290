package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.core.TextStyleConfig
import app.core.neutralContrastSecondaryColors
import app.core.staticBlackSecondaryColors
import app.core.staticWhiteSecondaryColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Each lambda draws one button sample.
 */
object ButtonsLambdas {
  val lambda1: @Composable () -> Unit = {
        // TextStyleConfig slots are filled in this order: a fill, fillDisabled, a content color,
        // contentDisabled, then null. The other hand-built styles in this object keep the same
        // order.
        val sc = TextStyleConfig(
          UiKitTheme.colors.fillPrimary,
          UiKitTheme.colors.disabledContainer,
          UiKitTheme.colors.contentOnFill,
          UiKitTheme.colors.disabledContent,
          null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda10: @Composable () -> Unit = {
        KasperskyButtonStyleExample(staticWhiteSecondaryColors())
    }
  val lambda11: @Composable () -> Unit = {
        // The disabled fill is fillContrast at alpha 0.3, i.e. 30% opacity of the enabled fill.
        // contentOnFill fills both content slots, so the text color is the same when disabled.
        val sc = TextStyleConfig(
          UiKitTheme.colors.fillContrast,
          UiKitTheme.colors.fillContrast.copy(alpha = 0.3f),
          UiKitTheme.colors.contentOnFill,
          UiKitTheme.colors.contentOnFill,
          null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda12: @Composable () -> Unit = {
        KasperskyButtonStyleExample(neutralContrastSecondaryColors())
    }
  val lambda13: @Composable () -> Unit = {
        // The click handler is empty, so tapping this sample has no effect.
        KasperskyButtonCommonSecondaryRegularSmall(
          { },
          Modifier.fillMaxWidth(
            1.0f
          ),
          text = "Default"
        )
    }
  val lambda14: @Composable () -> Unit = {
        // Same arguments as lambda13, but with the default size instead of the small one.
        KasperskyButtonCommonSecondaryRegularDefault(
          { },
          Modifier.fillMaxWidth(
            1.0f
          ),
          text = "Default"
        )
    }
  val lambda2: @Composable () -> Unit = {
        // The fill is fillPrimary at alpha 0.16, i.e. 16% opacity. Content uses the accent colour
        // instead of contentOnFill.
        val sc = TextStyleConfig(
          UiKitTheme.colors.fillPrimary.copy(
            alpha = 0.16f
          ), UiKitTheme.colors.disabledContainer,
          UiKitTheme.colors.primary,
          UiKitTheme.colors.disabledContent,
          null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda3: @Composable () -> Unit = {
        // Color.Transparent goes into both fill slots, so only the content color differs between
        // enabled and disabled.
        val transparent = Color.Transparent
        val content = UiKitTheme.colors.primary
        val disabledContent = UiKitTheme.colors.disabledContent
        val sc = TextStyleConfig(
          transparent,
          transparent, content,
          disabledContent, null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda4: @Composable () -> Unit = {
        val sc = TextStyleConfig(
          UiKitTheme.colors.danger,
          UiKitTheme.colors.disabledContainer,
          UiKitTheme.colors.contentOnFill,
          UiKitTheme.colors.disabledContent,
          null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda5: @Composable () -> Unit = {
        // Same pattern as lambda2 with the danger colors: the danger fill at 16% alpha, with the
        // error colour as content.
        val sc = TextStyleConfig(
          UiKitTheme.colors.danger.copy(
            alpha = 0.16f
          ), UiKitTheme.colors.disabledContainer,
          UiKitTheme.colors.error,
          UiKitTheme.colors.disabledContent,
          null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda6: @Composable () -> Unit = {
        val transparent = Color.Transparent
        val content = UiKitTheme.colors.error
        val disabledContent = UiKitTheme.colors.disabledContent
        val sc = TextStyleConfig(
          transparent,
          transparent, content,
          disabledContent, null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda7: @Composable () -> Unit = {
        // Like lambda11, the disabled fill is staticBlack at 30% alpha, and onStaticBlack fills
        // both content slots.
        val sc = TextStyleConfig(
          UiKitTheme.colors.staticBlack,
          UiKitTheme.colors.staticBlack.copy(alpha = 0.3f),
          UiKitTheme.colors.onStaticBlack,
          UiKitTheme.colors.onStaticBlack, null
        )
        KasperskyButtonStyleExample(sc)
    }
  val lambda8: @Composable () -> Unit = {
        KasperskyButtonStyleExample(staticBlackSecondaryColors())
    }
  val lambda9: @Composable () -> Unit = {
        // Like lambda11, the disabled fill is staticWhite at 30% alpha, and onStaticWhite fills
        // both content slots.
        val sc = TextStyleConfig(
          UiKitTheme.colors.staticWhite,
          UiKitTheme.colors.staticWhite.copy(alpha = 0.3f),
          UiKitTheme.colors.onStaticWhite,
          UiKitTheme.colors.onStaticWhite, null
        )
        KasperskyButtonStyleExample(sc)
    }
}
