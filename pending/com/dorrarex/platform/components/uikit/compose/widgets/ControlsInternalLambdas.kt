/*
 * Holds one lambda that shows UiKitProgressSwitch. Its state and coroutine scope are created only
 * when K() yields the d.a.a sentinel, and are stored through j0 or rememberHolder. Each choice the
 * user makes launches a coroutine that shows a loading state first and then the chosen state.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.r0
import app.core.CoroutineLauncher
import app.core.MutableState
import app.core.RememberHelpers
import app.core.ScopeHolders
import app.core.SwitchState
import app.core.SwitchStateLoading
import app.core.SwitchStateOff
import kotlinx.coroutines.delay
import kotlin.coroutines.EmptyCoroutineContext

object ControlsInternalLambdas {
  var lambda1: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        var remembered = composerImpl.K()
        val empty = d.a.a
        // A new state starting at SwitchStateOff.Default is built only when K() returns the
        // sentinel; any other value K() returns is used as it is.
        if (remembered === empty) {
          remembered = r0.g(SwitchStateOff.Default as SwitchState)
          composerImpl.j0(remembered)
        }
        val sr = remembered as MutableState<SwitchState>
        val rememberedScope = composerImpl.K()
        // When the second K() call returns the sentinel, a new composition scope is wrapped by
        // rememberHolder. Launches use field a of the j holder.
        val scope = ((if (rememberedScope === empty) ScopeHolders.rememberHolder(
            RememberHelpers.createCompositionScope(EmptyCoroutineContext, composerImpl), composerImpl
          ) else rememberedScope) as j).a
        UiKitProgressSwitch(sr.value,
            { sw: SwitchState -> CoroutineLauncher.launch(scope, null, null, {
              // Shows the loading state for five seconds before applying the new state
              sr.value = SwitchStateLoading(sw)
              delay(5000L)
              sr.value = sw
            }, 3) }, null, false, null, composerImpl, 0, 28)
      } else {
        (di as e).S()
      }
    }
}
