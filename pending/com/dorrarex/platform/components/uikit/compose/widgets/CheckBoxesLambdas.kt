/*
 * Holds two lambdas that draw the checkbox grid and the interactive checkbox, passing di and 0.
 * Either lambda calls S() instead when last and 0xb is 2 and y() is true.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e

object CheckBoxesLambdas {
  var lambda1: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        checkBoxesGridLayout(di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda2: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        checkBoxInteractive(di, 0)
      } else {
        (di as e).S()
      }
    }
}
