package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import app.core.BitPacking
import app.core.ColdFlow
import kotlinx.coroutines.flow.StateFlow

// Re-runs BackgroundAnimations when its scope is recomposed.
@Composable
private fun BackgroundAnimationsContent(
  hasRssiFlow: StateFlow<Boolean>,
  isRssiIncreasingFlow: StateFlow<Boolean>,
  rssiProgressFlow: ColdFlow<Float>,
  changed: Int
) = BackgroundAnimations(
  hasRssiFlow,
  isRssiIncreasingFlow,
  rssiProgressFlow,
  BitPacking.updateChangedFlags(changed or 1)
)
