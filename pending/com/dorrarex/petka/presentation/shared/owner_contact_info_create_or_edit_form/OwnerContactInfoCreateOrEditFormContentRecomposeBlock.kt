/*
 * Keeps the form content's view model, save callback, modifier and flag values, and on each invoke
 * calls OwnerContactInfoCreateOrEditFormContent again with them and the Composer it is given.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.SignInView

/**
 * Re-runs the form content with its original arguments when its recompose scope restarts.
 */
internal class OwnerContactInfoCreateOrEditFormContentRecomposeBlock(
  private val viewModel: SignInView,
  private val onSavedSuccessfully: () -> Unit,
  private val modifier: Modifier2,
  private val changed: Int,
  private val defaultBits: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The flags parameter goes unused; changed gets its lowest bit set and then passes through
   * BitPacking.packBits.
   */
  public override fun invoke(composer: Composer, flags: Int) {
    OwnerContactInfoCreateOrEditFormContent(viewModel, onSavedSuccessfully, modifier, composer,
        BitPacking.packBits(changed or 1), defaultBits)
  }
}
