/*
 * Builds a two-path 24-unit vector on first use, keeps it in IconCache.updateIcon, then passes it
 * to b1.b with a tint read from the theme. The shape is built once and reused, but the colours are
 * read again on every call that is not skipped. That way a theme change alters the tint without
 * rebuilding the vector. The early return keeps the skip branch from touching the cache or the
 * composer's locals.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.AppColors
import app.core.AppUtils
import app.core.IconCache
import app.core.ListConstants
import app.core.PathBuilder
import app.core.SolidBrush
import app.core.ThemeColors
import app.core.VectorBuilder
import app.core.VectorImage
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsCaptchaScreenKtLambda4 : Lambda<Unit>(2), Function2<d, Int, Unit> {

  override fun invoke(composer: d, i: Int) {
    if ((i and 11) == 2 && (composer as e).y()) {
      (composer as e).S()
      return
    }

    // The update icon is built once and cached afterwards
    var updateIcon: VectorImage? = IconCache.updateIcon
    // Only a null cache triggers the build; once IconCache.updateIcon holds a value, every later
    // call goes straight to the theme lookup.
    if (updateIcon == null) {
      val defaultWidth = 24f
      // Height copies width, so the first two size arguments are both 24f, the same as the next
      // two.
      val defaultHeight = defaultWidth
      val builder = VectorBuilder("update_24", defaultWidth, defaultHeight, 24.0f, 24.0f, 0L, 0, false, 224)
      val fillColor = AppColors.iconFill
      val upperFill = SolidBrush(fillColor)
      val defaultPathData = ListConstants.defaultPathData
      // The upper shape starts at (19.1632, 8.51929), arcs left across the top with y near 2 to 4,
      // and returns through a rounded bracket whose right edge reaches x 22.7332.
      val upperPath: PathBuilder = AppUtils.startPath(7, 19.1632f, 8.51929f)
      upperPath.curveTo(17.8461f, 5.85795f, 15.0721f, 4.01929f, 11.8567f, 4.01929f)
      upperPath.curveTo(8.14575f, 4.01929f, 5.02472f, 6.46816f, 4.05014f, 9.80003f)
      upperPath.curveTo(3.89509f, 10.3301f, 3.33969f, 10.6341f, 2.80962f, 10.4791f)
      upperPath.curveTo(2.27954f, 10.324f, 1.97553f, 9.76862f, 2.13057f, 9.23855f)
      upperPath.curveTo(3.35227f, 5.06185f, 7.24936f, 2.01929f, 11.8567f, 2.01929f)
      upperPath.curveTo(15.6787f, 2.01929f, 19.0106f, 4.11298f, 20.7332f, 7.20856f)
      upperPath.verticalLineTo(5.51929f)
      upperPath.curveTo(20.7332f, 4.967f, 21.1809f, 4.51929f, 21.7332f, 4.51929f)
      upperPath.curveTo(22.2854f, 4.51929f, 22.7332f, 4.967f, 22.7332f, 5.51929f)
      upperPath.verticalLineTo(9.51929f)
      upperPath.curveTo(22.7332f, 10.0716f, 22.2854f, 10.5193f, 21.7332f, 10.5193f)
      upperPath.horizontalLineTo(17.7291f)
      upperPath.curveTo(17.1768f, 10.5193f, 16.7291f, 10.0716f, 16.7291f, 9.51929f)
      upperPath.curveTo(16.7291f, 8.967f, 17.1768f, 8.51929f, 17.7291f, 8.51929f)
      upperPath.horizontalLineTo(19.1632f)
      upperPath.close()
      // Each path gets its own SolidBrush, though both come from the same fillColor, and the upper
      // path is added before the lower one.
      VectorBuilder.addPath(builder, upperPath.nodes, 0, upperFill, 0.0f, 0, 4.0f)
      val lowerFill = SolidBrush(fillColor)
      // The lower shape is the upper one turned half a turn about (12, 12): for example, (19.1632,
      // 8.51929) maps to about (4.8368, 15.4807), which matches the 4.83657 and 15.4807 used here.
      val lowerPath = PathBuilder(7)
      lowerPath.moveTo(3.2666f, 16.7914f)
      lowerPath.verticalLineTo(18.4807f)
      lowerPath.curveTo(3.2666f, 19.033f, 2.81889f, 19.4807f, 2.2666f, 19.4807f)
      lowerPath.curveTo(1.71432f, 19.4807f, 1.2666f, 19.033f, 1.2666f, 18.4807f)
      lowerPath.verticalLineTo(14.4807f)
      lowerPath.curveTo(1.2666f, 13.9284f, 1.71432f, 13.4807f, 2.2666f, 13.4807f)
      lowerPath.horizontalLineTo(6.27063f)
      lowerPath.curveTo(6.82291f, 13.4807f, 7.27063f, 13.9284f, 7.27063f, 14.4807f)
      lowerPath.curveTo(7.27063f, 15.033f, 6.82291f, 15.4807f, 6.27063f, 15.4807f)
      lowerPath.horizontalLineTo(4.83657f)
      lowerPath.curveTo(6.15365f, 18.142f, 8.92769f, 19.9807f, 12.1431f, 19.9807f)
      lowerPath.curveTo(15.854f, 19.9807f, 18.975f, 17.5318f, 19.9496f, 14.1999f)
      lowerPath.curveTo(20.1047f, 13.6699f, 20.6601f, 13.3659f, 21.1901f, 13.5209f)
      lowerPath.curveTo(21.7202f, 13.6759f, 22.0242f, 14.2313f, 21.8692f, 14.7614f)
      lowerPath.curveTo(20.6475f, 18.9381f, 16.7504f, 21.9807f, 12.1431f, 21.9807f)
      lowerPath.curveTo(8.32104f, 21.9807f, 4.98914f, 19.887f, 3.2666f, 16.7914f)
      lowerPath.close()
      VectorBuilder.addPath(builder, lowerPath.nodes, 0, lowerFill, 0.0f, 0, 4.0f)
      // Storing the built image before drawing means a second call reuses this exact object
      // instead of rebuilding both paths.
      updateIcon = builder.build()
      IconCache.updateIcon = updateIcon
    }

    val composerImpl = composer as e
    composerImpl.Z(-703116517)
    // Because LocalColors is read between Z and q on every non-skipped call, its value is current
    // each time, unlike the cached shape.
    val colors = composerImpl.k(ThemeKt.LocalColors) as ThemeColors
    composerImpl.q(false)

    // colors.iconTint is passed where Lambda3 and Lambda6 pass 0L.
    b1.b(updateIcon, null, null, colors.iconTint, composer, 48, 4)
  }

  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsCaptchaScreenKtLambda4()
  }
}
