package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import app.core.BitPacking
import app.core.ColdFlow
import app.core.ContactsComponent
import app.core.SearchMode
import app.core.SoundData
import kotlinx.coroutines.flow.StateFlow

// Re-runs Footer when its scope is recomposed.
@Composable
private fun FooterContent(
  mode: SearchMode,
  hasRssiFlow: StateFlow<Boolean>,
  isTagCloseFlow: ColdFlow<Boolean>,
  soundDataFlowProvider: () -> StateFlow<SoundData>,
  onRing: () -> Unit,
  contactsComponent: () -> ContactsComponent,
  devComponent: () -> HncDevComponent,
  changed: Int
) = Footer(
  mode,
  hasRssiFlow,
  isTagCloseFlow,
  soundDataFlowProvider,
  onRing,
  contactsComponent,
  devComponent,
  BitPacking.updateChangedFlags(changed or 1)
)
