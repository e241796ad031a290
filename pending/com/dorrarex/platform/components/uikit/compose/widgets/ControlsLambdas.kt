/*
 * Holds three lambdas. The first shows a switch whose changes pass through a five-second loading
 * state. The second draws the switch grid. The third emits one layout node, whose measure policy
 * is built from spacing 12 and Arrangement.Vertical, and places two switch samples inside it. In
 * the first lambda, the state and the scope are created only when K() yields the d.a.a sentinel.
 * In the third, the node steps run before the children are emitted, and q(true) comes last.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.r0
import androidx.compose.runtime.u0
import app.core.Applier
import app.core.Arrangement
import app.core.ComposeUpdater
import app.core.CoroutineLauncher
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.MutableState
import app.core.RememberHelpers
import app.core.ScopeHolders
import app.core.SwitchState
import app.core.SwitchStateLoading
import app.core.SwitchStateOff
import kotlinx.coroutines.delay
import kotlin.coroutines.EmptyCoroutineContext

object ControlsLambdas {
  var lambda1: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val composerImpl = di as e
        var remembered = composerImpl.K()
        val empty = d.a.a
        // A new state starting at SwitchStateOff.Default is stored through j0 only when K()
        // returns the sentinel; later passes use the value K() returns.
        if (remembered === empty) {
          remembered = r0.g(SwitchStateOff.Default as SwitchState)
          composerImpl.j0(remembered)
        }
        val sr = remembered as MutableState<SwitchState>
        val rememberedScope = composerImpl.K()
        val scope = ((if (rememberedScope === empty) ScopeHolders.rememberHolder(
            RememberHelpers.createCompositionScope(EmptyCoroutineContext, composerImpl), composerImpl
          ) else rememberedScope) as j).a
        // Each switch change launches a coroutine on scope. For a chosen state s, the value is
        // SwitchStateLoading(s) until 5000 ms have passed, and then it is s.
        kasperskySwitch(
          sr.value, { sw: SwitchState ->
            CoroutineLauncher.launch(
              scope, null, null, {
              // Shows the loading state for five seconds before applying the new state
              sr.value = SwitchStateLoading(sw)
              delay(5000L)
              sr.value = sw
            }, 3
            )
          }, null, false, composerImpl, 0, 12
        )
      } else {
        (di as e).S()
      }
    }
  var lambda2: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        // Draws the switch grid with di and 0, unless last and 0xb is 2 and y() is true. For
        // example, last = 6 gives 2, while last = 3 gives 3 and always draws.
        switchGridLayout(di, 0)
      } else {
        (di as e).S()
      }
    }
  var lambda3: Function2<d, Int, Unit> = { di, last ->
      if (last and 0xb != 2 || !(di as e).y()) {
        val top = androidx.compose.foundation.layout.c.a
        val spacing = androidx.compose.foundation.layout.c.g(12)
        val modifier = ModifierCompanion.Empty
        val measurePolicy = LayoutUtils.measurePolicy(spacing, Arrangement.Vertical, di, 6)
        val composerImpl = di as e
        // keyHash is read from P before any node step, so it can be compared with K() afterwards.
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.b.c(di, modifier)
        val factory = androidx.compose.ui.node.d.b
        // Emits a layout node holding the two switch samples
        if (composerImpl.a_3 !is Applier) {
          androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(factory)
        } else {
          composerImpl.m0()
        }
        u0.b(di, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(di, localMap, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written through setKeyHash when O is true, or when K() no longer equals
        // keyHash.
        if (composerImpl.O || composerImpl.K() != keyHash) {
          ComposeUpdater.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        u0.b(di, materialized, androidx.compose.ui.node.d.d)
        // Both samples are emitted after the measure policy, the locals and the modifier have been
        // applied, and before q(true), so they sit between the node setup and its closing call.
        switchInteractive(di, 0)
        switchInteractiveWithLoading(di, 0)
        composerImpl.q(true)
      } else {
        (di as e).S()
      }
    }
}
