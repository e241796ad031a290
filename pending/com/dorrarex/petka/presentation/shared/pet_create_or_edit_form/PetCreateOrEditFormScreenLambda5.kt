/*
 * Composable body that renders PetCreateOrEditFormScreen with fixed inputs: empty photo lists,
 * null optional fields, no-op callback objects, a fixed text and the theme's background color.
 * When it does not skip, it reads the colors from LocalUiKitColors inside a replaceable group and
 * then passes everything, plus the composer, to the screen. Otherwise it skips the whole group.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.AppColors

@Suppress("ktlint")
internal object `PetCreateOrEditFormScreenLambda-5` : Function2<androidx.compose.runtime.Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    // Runs the body unless the masked bits equal 2 and the composer is skipping; for example, p2 =
    // 3 gives 3 and 0xb = 3, so the screen is drawn.
    if ((p2 and 0xb) != 2 || !p1.skipping) {
      // Both lists start empty, so the form gets no photos and no selection.
      val photos = listOf<Uri>()
      val selectedPhotos = listOf<Uri>()
      // The consume call sits between this start and the matching end call; removing either call
      // alone unbalances the composer's groups.
      p1.startReplaceableGroup(-703116517)
      val colors: AppColors = p1.consume(LocalUiKitColors)
      p1.endReplaceableGroup()
      val backgroundColor = colors.backgroundColor

      PetCreateOrEditFormScreen(
        null,
        false,
        null,
        PetCreateOrEditFormScreenLambda5Item1,
        PetCreateOrEditFormScreenLambda5Item2,
        PetCreateOrEditFormScreenLambda5Item3,
        "\u0422\u0440\u0438\u0433\u043e\u043d\u043e\u043c\u0435\u0442\u0440\u0438\u0447\u0435\u0441\u043a\u0430\u044f \u0444\u0443\u043d\u043a\u0446\u0438\u044f \u043e\u0441\u0442\u0440\u043e\u0433\u043e \u0443\u0433\u043b\u0430",
        PetCreateOrEditFormScreenLambda5Item4,
        PetCreateOrEditFormScreenLambda5Item5,
        null,
        PetCreateOrEditFormScreenLambda5Item6,
        null,
        photos,
        PetCreateOrEditFormScreenLambda5Item7,
        null,
        PetCreateOrEditFormScreenLambda5Item8,
        null,
        PetCreateOrEditFormScreenLambda5Item9,
        null,
        PetCreateOrEditFormScreenLambda5Item10,
        null,
        PetCreateOrEditFormScreenLambda5Item11,
        null,
        PetCreateOrEditFormScreenLambda5Item12,
        PetCreateOrEditFormScreenLambda5Item13,
        PetCreateOrEditFormScreenLambda5Item14,
        selectedPhotos,
        null,
        backgroundColor,
        PetCreateOrEditFormScreenSingletons.`lambda-1`,
        PetCreateOrEditFormScreenSingletons.`lambda-2`,
        PetCreateOrEditFormScreenSingletons.`lambda-3`,
        PetCreateOrEditFormScreenSingletons.`lambda-4`,
        // composer, then its change and default masks
        p1,
        920350134,
        920350134,
        807103926,
        438,
        134217728,
        0
      )
    } else {
      p1.skipToGroupEnd()
    }
  }
}
