/*
 * Sets the window's status and navigation bar colors, and the light or dark appearance of their
 * icons, from two BarStyle values.
 */
package app.core

import android.os.Build
import android.view.View
import android.view.Window

abstract class SystemBarStyler : SystemBarStylerBase() {
  open fun applyStyles(
    statusBarStyle: BarStyle,
    navigationBarStyle: BarStyle,
    window: Window,
    view: View,
    darkStatusBars: Boolean,
    darkNavigationBars: Boolean,
  ) {
    Googlemapanime.setGesturesEnabled(window, false)
    // A dark flag selects the style's `darkColor`, otherwise its `lightColor`.
    window.statusBarColor = when (darkStatusBars) {
      true -> statusBarStyle.darkColor
      else -> statusBarStyle.lightColor
    }
    window.navigationBarColor = when (darkNavigationBars) {
      true -> navigationBarStyle.darkColor
      else -> navigationBarStyle.lightColor
    }
    val controller = ViewInsetsHelper(view)
    val regularControllerApi =
      when {
        // API 30 and above use the window's insets controller; earlier versions use the legacy
        // window-based path.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> InsetsControllerApi30(window.insetsController, controller).also { it.window = window }
        else -> InsetsControllerLegacy(window, controller)
      }
    // Light icon appearance is the inverse of the dark flag.
    regularControllerApi.setLightStatusBars(!darkStatusBars)
    regularControllerApi.setLightNavigationBars(!darkNavigationBars)
  }
}
