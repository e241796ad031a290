package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import app.core.BitPacking
import app.core.ColdFlow
import app.core.PainterModifier
import kotlinx.coroutines.flow.StateFlow

// Re-runs CenterAnimations on its receiver when its scope is recomposed.
@Composable
private fun CenterAnimationsContent(
  painterModifier: PainterModifier,
  hasRssiFlow: StateFlow<Boolean>,
  isRssiIncreasingFlow: StateFlow<Boolean>,
  rssiProgressFlow: ColdFlow<Float>,
  isTagCloseFlow: ColdFlow<Boolean>,
  changed: Int
) = painterModifier.CenterAnimations(
  hasRssiFlow,
  isRssiIncreasingFlow,
  rssiProgressFlow,
  isTagCloseFlow,
  BitPacking.updateChangedFlags(changed or 1)
)
