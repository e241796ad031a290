/*
 * Holds one lambda that only calls S(), and only when last and 0xb equals 2 and y() is true.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e

object CardsInternalLambdas {
  var lambda1: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb == 2 && (di as e).y()) {
        (di as e).S()
      }
    }
}
