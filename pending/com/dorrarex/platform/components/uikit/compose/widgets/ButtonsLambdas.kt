package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.AppColors
import app.core.BorderStyle
import core.Button
import app.core.Color2
import app.core.CoroutineLauncher
import app.core.ModifierCompanion
import app.core.StringResources
import app.core.TextStyleConfig

/**
 * Each lambda draws one button sample. The body runs unless last masked with 0xb equals 2 and y()
 * also holds. For example, last = 2 masks to 2 and can take the S() branch, while last = 3 masks
 * to 3 and always runs the body.
 */
object ButtonsLambdas {
  var lambda1: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(1130512634)
        // TextStyleConfig slots are filled in this order: a fill, fillDisabled, a content color,
        // contentDisabled, then null. The other hand-built styles in this object keep the same
        // order.
        val sc = TextStyleConfig(
          CoroutineLauncher.colors(composerImpl).fillPrimary,
          CoroutineLauncher.colors(composerImpl).fillDisabled,
          CoroutineLauncher.colors(composerImpl).contentOnFill,
          CoroutineLauncher.colors(composerImpl).contentDisabled,
          null
        )
        // This q(false) matches the Z call above. Every Z in this object is matched by one
        // q(false) before buttonStyleExample runs.
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda10: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        // Uses the preset from BorderStyle.defaultColors instead of building a TextStyleConfig, so
        // this lambda has no Z/q(false) pair.
        buttonStyleExample(BorderStyle.defaultColors(di), di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda11: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(-1316188914)
        // The disabled fill is fillContrast at alpha 0.3, i.e. 30% opacity of the enabled fill.
        // contentOnFill fills both content slots, so the text color is the same when disabled.
        val sc = TextStyleConfig(
          CoroutineLauncher.colors(composerImpl).fillContrast,
          Color2.withAlpha(CoroutineLauncher.colors(composerImpl).fillContrast, 0.3f),
          CoroutineLauncher.colors(composerImpl).contentOnFill,
          CoroutineLauncher.colors(composerImpl).contentOnFill,
          null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda12: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        buttonStyleExample(StringResources.defaultColors(di), di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda13: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        // The modifier comes from w.c(ModifierCompanion.Empty, 1.0f). The click handler is empty,
        // so tapping this sample has no effect.
        kasperskyButtonCommonSecondaryRegular(
          438, 248, di,
          w.c(
            ModifierCompanion.Empty,
            1.0f
          ), null, null, null,
          "Default", { }, false, false
        )
      } else {
        (di as e).S()
      }
    }
  var lambda14: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        // Same arguments as lambda13, but with kasperskyButtonCommonRegular instead of the
        // secondary variant.
        kasperskyButtonCommonRegular(
          438, 248, di,
          w.c(
            ModifierCompanion.Empty,
            1.0f
          ), null, null, null,
          "Default", { }, false, false
        )
      } else {
        (di as e).S()
      }
    }
  var lambda2: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(-392932792)
        // The fill is fillPrimary at alpha 0.16, i.e. 16% opacity. Content uses contentPrimary
        // instead of contentOnFill.
        val sc = TextStyleConfig(
          Color2.withAlpha(
            CoroutineLauncher.colors(composerImpl).fillPrimary,
            0.16f
          ), CoroutineLauncher.colors(composerImpl).fillDisabled,
          CoroutineLauncher.colors(composerImpl).contentPrimary,
          CoroutineLauncher.colors(composerImpl).contentDisabled,
          null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda3: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(-1498558835)
        // Color2.Default goes into both fill slots, so only the content color differs between
        // enabled and disabled.
        val transparent = Color2.Default
        composerImpl.Z(-703116517)
        // LocalUiKitColors is read twice, each read inside its own Z(-703116517)/q(false) pair
        // with the same key. The outer q(false) comes after both reads.
        val colors = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        val content = colors.contentPrimary
        composerImpl.Z(-703116517)
        val colorsAgain = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        val disabledContent = colorsAgain.contentDisabled
        val sc = TextStyleConfig(
          transparent,
          transparent, content,
          disabledContent, null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda4: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(1329188324)
        val sc = TextStyleConfig(
          CoroutineLauncher.colors(composerImpl).fillSecondary,
          CoroutineLauncher.colors(composerImpl).fillDisabled,
          CoroutineLauncher.colors(composerImpl).contentOnFill,
          CoroutineLauncher.colors(composerImpl).contentDisabled,
          null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda5: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(1881981874)
        // Same pattern as lambda2 with the secondary colors: fillSecondary at 16% alpha, with
        // contentSecondary as content.
        val sc = TextStyleConfig(
          Color2.withAlpha(
            CoroutineLauncher.colors(composerImpl).fillSecondary,
            0.16f
          ), CoroutineLauncher.colors(composerImpl).fillDisabled,
          CoroutineLauncher.colors(composerImpl).contentSecondary,
          CoroutineLauncher.colors(composerImpl).contentDisabled,
          null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda6: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(232276663)
        val transparent = Color2.Default
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        val content = colors.contentSecondary
        composerImpl.Z(-703116517)
        val colorsAgain = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        val disabledContent = colorsAgain.contentDisabled
        val sc = TextStyleConfig(
          transparent,
          transparent, content,
          disabledContent, null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda7: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(-622802490)
        // Like lambda11, the disabled fill is fillStrong at 30% alpha, and contentOnStrong fills
        // both content slots.
        val sc = TextStyleConfig(
          CoroutineLauncher.colors(composerImpl).fillStrong,
          Color2.withAlpha(CoroutineLauncher.colors(composerImpl).fillStrong, 0.3f),
          CoroutineLauncher.colors(composerImpl).contentOnStrong,
          CoroutineLauncher.colors(composerImpl).contentOnStrong, null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda8: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        buttonStyleExample(Button.defaultColors(di), di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda9: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        composerImpl.Z(-1419091400)
        // Like lambda11, the disabled fill is fillMuted at 30% alpha, and contentOnMuted fills
        // both content slots.
        val sc = TextStyleConfig(
          CoroutineLauncher.colors(composerImpl).fillMuted,
          Color2.withAlpha(CoroutineLauncher.colors(composerImpl).fillMuted, 0.3f),
          CoroutineLauncher.colors(composerImpl).contentOnMuted,
          CoroutineLauncher.colors(composerImpl).contentOnMuted, null
        )
        composerImpl.q(false)
        buttonStyleExample(sc, di, 0)
      } else {
        (di as e).S()
      }
    }
}
