package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import app.core.ColorTools
import app.core.ColumnLayouts
import app.core.ComposableUtils
import app.core.ComposeHelpers
import app.core.CoroutineLauncher
import app.core.InsetValues
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.OwnerProfileUser
import app.core.OwnerProfileViewModel
import app.core.ReadableState
import com.dorrarex.platform.components.uikit.compose.widgets.singleCard

/**
 * The profile body is a column of four cards: MyK card, view profile, About, and sell card.
 */
internal class OwnerProfileItems(
  private val userEmailState: ReadableState<OwnerProfileUser>,
  private val viewModel: OwnerProfileViewModel,
  private val hasUserSeenOwnerContactInfoScreenFormState: ReadableState<Boolean>
) : (InsetValues, Composer, Int) -> Unit {
  override fun invoke(contentPadding: InsetValues, p2: Composer, p3: Int) {
    var changed = p3
    // When the bits of 0xE are empty, 4 or 2 is added depending on g(contentPadding). For example,
    // p3 = 16 with g false gives 18.
    if ((p3 and 0xE) == 0) {
      changed = p3 or (if ((p2 as ComposerImpl).g(contentPadding)) 4 else 2)
    }
    // The early return needs the bits of 0x5B to equal exactly 18. A changed value of 2 alone
    // never qualifies, and 18 does when y() is true.
    if ((changed and 0x5B) == 18) {
      val composer = p2 as ComposerImpl
      if (composer.y()) {
        composer.S()
        return
      }
    }
    val modifier = ModifierCompanion
    // The content padding is applied first, and largeGap is added on top of the padded modifier.
    val padded = androidx.compose.foundation.layout.a.s(modifier, contentPadding)
    val largeGap = 24f
    val content = androidx.compose.foundation.layout.a.v(padded, largeGap, 0.0f, 2)
    val measurePolicy = ColumnLayouts.measurePolicy(androidx.compose.foundation.layout.c.c, ColorTools.start, p2, 0)
    val composer = p2 as ComposerImpl
    val compoundKeyHash = composer.P
    val localMap = composer.m()
    val materializedModifier = androidx.compose.ui.b.c(p2, content)
    val factory = androidx.compose.ui.node.d.b
    // Node creation requires the expected applier.
    if (composer.a_3 !is NodeApplier<*>) {
      androidx.compose.runtime.c.b()
      throw NullPointerException()
    }
    // This opens the column node. Everything up to composer.q(true) at the end, including all four
    // cards, is emitted inside it.
    composer.c0()
    if (composer.O) {
      composer.l(factory)
    } else {
      composer.m0()
    }
    u0.b(p2, measurePolicy, androidx.compose.ui.node.d.f)
    u0.b(p2, localMap, androidx.compose.ui.node.d.e)
    val setCompositeKeyHash = androidx.compose.ui.node.d.g
    if (composer.O || composer.K() != compoundKeyHash) {
      ComposeHelpers.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
    }
    u0.b(p2, materializedModifier, androidx.compose.ui.node.d.d)
    // largeGap (24) comes before each of the first two cards and smallGap (12) before the last
    // two. Changing the order changes the spacing.
    androidx.compose.foundation.layout.a.f(w.e(modifier, largeGap), p2)
    val myKCardColor = CoroutineLauncher.colors(p2).container
    // Each card body uses its own fixed key in rememberComposableLambda, and every card fills the
    // width with w.c(modifier, 1.0f).
    singleCard(w.c(modifier, 1.0f), myKCardColor, null, ComposableUtils.rememberComposableLambda(
      p2, 1133576780, true, OwnerProfileMyKCardContent(userEmailState, viewModel)
    ), p2, 3078, 4)
    androidx.compose.foundation.layout.a.f(w.e(modifier, largeGap), p2)
    val viewProfileColor = CoroutineLauncher.colors(p2).container
    singleCard(w.c(modifier, 1.0f), viewProfileColor, null, ComposableUtils.rememberComposableLambda(
      p2, -258031371, true, OwnerProfileViewProfileItem(viewModel, hasUserSeenOwnerContactInfoScreenFormState)
    ), p2, 3078, 4)
    val smallGap = 12f
    androidx.compose.foundation.layout.a.f(w.e(modifier, smallGap), p2)
    val aboutColor = CoroutineLauncher.colors(p2).container
    singleCard(w.c(modifier, 1.0f), aboutColor, null, ComposableUtils.rememberComposableLambda(
      p2, 1621495252, true, OwnerProfileAboutItem(viewModel)
    ), p2, 3078, 4)
    androidx.compose.foundation.layout.a.f(w.e(modifier, smallGap), p2)
    val sellCardColor = CoroutineLauncher.colors(p2).container
    singleCard(w.c(modifier, 1.0f), sellCardColor, null, ComposableUtils.rememberComposableLambda(
      p2, -793945421, true, OwnerProfileSellCardItem(viewModel)
    ), p2, 3078, 4)
    composer.q(true)
    return
  }
}
