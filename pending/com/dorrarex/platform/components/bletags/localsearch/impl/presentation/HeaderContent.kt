package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import app.core.BitPacking
import app.core.ColdFlow
import kotlinx.coroutines.flow.StateFlow

// Re-runs Header when its scope is recomposed.
@Composable
private fun HeaderContent(
  title: String,
  hasRssiFlow: StateFlow<Boolean>,
  isTagCloseFlow: ColdFlow<Boolean>,
  onBack: () -> Unit,
  changed: Int
) = Header(
  title,
  hasRssiFlow,
  isTagCloseFlow,
  onBack,
  BitPacking.updateChangedFlags(changed or 1)
)
