package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import app.core.BitPacking
import app.core.SoundData
import kotlinx.coroutines.flow.StateFlow

// Re-runs OwnerBottomSheet when its scope is recomposed.
@Composable
private fun OwnerBottomSheetContent(
  soundDataFlow: StateFlow<SoundData>,
  onRing: () -> Unit,
  changed: Int
) = OwnerBottomSheet(
  soundDataFlow,
  onRing,
  BitPacking.updateChangedFlags(changed or 1)
)
