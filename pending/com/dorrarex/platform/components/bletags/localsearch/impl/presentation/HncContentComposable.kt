package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.BitPacking
import app.core.ContactsComponent
import app.core.HncParams

// Re-runs HncContent when its scope is recomposed; the default flags are passed on unchanged.
@Composable
private fun HncContentComposable(
  params: HncParams,
  viewModel: HncViewModel,
  contactsComponent: () -> ContactsComponent,
  devComponent: () -> HncDevComponent,
  onBack: () -> Unit,
  modifier: Modifier,
  changed: Int,
  defaultFlags: Int
) = HncContent(
  params,
  viewModel,
  contactsComponent,
  devComponent,
  onBack,
  modifier,
  BitPacking.updateChangedFlags(changed or 1),
  defaultFlags
)
