/*
 * When invoked with a composer, this renders PetCreateOrEditFormComposables.previewContent inside
 * UiKitTheme. It then stores a new instance of itself, built from the packed value, as the block
 * of the object that composer.s() returns.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class PetCreateOrEditFormScreenPreviewContent(
    private val changed: Int
) : Function2<androidx.compose.runtime.d?, Int, Unit> {
  public override operator fun invoke(composer: androidx.compose.runtime.d?, changed: Int) {
    val changed = BitPacking.packBits(this.changed or 1)
    val composer = composer as androidx.compose.runtime.e
    composer.a0(-996886964)
    // The theme runs when the packed value is nonzero or composer.y() is false. Otherwise
    // composer.S() is called instead.
    if (changed != 0 || !composer.y()) {
      UiKitTheme(null, null, false, PetCreateOrEditFormComposables.previewContent, composer, 3072, 7)
    } else {
      composer.S()
    }
    composer.s()?.block = PetCreateOrEditFormScreenPreviewContent(changed)
  }
}
