package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import app.core.ColorTools
import app.core.ComposeHelpers
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.OwnerProfileViewModel
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.petka.presentation.components.image_buttons.BackButton

internal class OwnerProfileTopBar(private val viewModel: OwnerProfileViewModel) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The early return needs exactly 2 in the bits of 0xB (2 or 6 pass, 3 does not) and
    // composer.y() returning true.
    if ((p2 and 0xB) == 2) {
      val composer = p1 as ComposerImpl
      if (composer.y()) {
        composer.S()
        return
      }
    }
    val modifier = ModifierCompanion
    val vertical = 8f
    // The 8 is passed in two positions, so both get the same spacing, and statusBarPadding wraps
    // the already padded modifier.
    val padded = statusBarPadding(androidx.compose.foundation.layout.a.x(modifier, 16f, vertical, 0.0f, vertical, 4), p1)
    val measurePolicy = f.e(ColorTools.topStart, false)
    val composer = p1 as ComposerImpl
    val compoundKeyHash = composer.P
    val localMap = composer.m()
    val materializedModifier = androidx.compose.ui.b.c(p1, padded)
    val factory = androidx.compose.ui.node.d.b
    // Node creation requires the expected applier.
    if (composer.a_3 !is NodeApplier<*>) {
      androidx.compose.runtime.c.b()
      throw NullPointerException()
    }
    // The node opened here stays open until composer.q(true) at the end, and BackButton is emitted
    // between the two.
    composer.c0()
    if (composer.O) {
      composer.l(factory)
    } else {
      composer.m0()
    }
    u0.b(p1, measurePolicy, androidx.compose.ui.node.d.f)
    u0.b(p1, localMap, androidx.compose.ui.node.d.e)
    val setCompositeKeyHash = androidx.compose.ui.node.d.g
    // The key hash is written again only when O is set or K() no longer matches the hash read
    // above.
    if (composer.O || composer.K() != compoundKeyHash) {
      ComposeHelpers.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
    }
    u0.b(p1, materializedModifier, androidx.compose.ui.node.d.d)
    BackButton(0, 2, p1, null, OwnerProfileBackClick(viewModel))
    composer.q(true)
  }
}
