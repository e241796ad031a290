/*
 * Builds the screen for creating the owner's contact info. A top bar holds a back button, the
 * bottom bar holds a save button, and the scrollable body shows a header followed by the shared
 * create-or-edit form. The same view model instance goes to both the form and the save button, so
 * the fields the form edits are the ones `save` acts on. The success callback is handed to the
 * form, not to the button.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditFormContent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL as SolidButtonMainPrimaryLarge
import app.core.OwnerContactInfoFormViewModel

/**
 * The caller computes `isFormValid` and `isOwnerContactInfoChanged` and passes them in; this
 * function only reads them, so the save button's state changes only when the caller recomposes it
 * with new values.
 */
@Composable
public fun OwnerContactInfoCreationContent(
    viewModel: OwnerContactInfoFormViewModel,
    isFormValid: Boolean,
    isOwnerContactInfoChanged: Boolean,
    onBack: () -> Unit,
    onSavedSuccessfully: () -> Unit,
    modifier: Modifier = Modifier
) {
  // The scaffold gives the bottom bar a `canScroll` flag and the content a padding value; the
  // content applies that padding first, so its own 60 dp top offset starts below the scaffold's
  // bars.
  ScrollableScaffold(
      topBar = {
        Box(modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.TopStart) {
          // The lambda calls `onBack` on each click.
          BackButton(onClick = { onBack() })
        }
      },
      bottomBar = { canScroll ->
        DefaultBottomBarContent(canScroll) {
          // Saving is only possible for a valid form that differs from the stored contact info
          SolidButtonMainPrimaryLarge(
              text = stringResource(R.string.owner_profile_form_save_button),
              onClick = viewModel::save, modifier = Modifier.fillMaxWidth(),
              enabled = isFormValid && isOwnerContactInfoChanged)
        }
      },
      content = { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding).fillMaxSize().padding(top = 60.dp)
            .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
          // The header sits in its own column so the outer 24 dp `spacedBy` gap falls only between
          // the header block and the form. Inside the header, explicit spacers of 24 dp and 8 dp
          // set the gaps instead.
          Column(modifier = Modifier.fillMaxWidth(),
              horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.img_create_owner_profile))
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = stringResource(R.string.owner_profile_creation_title),
                color = LocalUiKitColors.current.primary, textAlign = TextAlign.Center,
                style = LocalUiKitTypography.current.headLineM)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.owner_profile_creation_subtitle),
                color = LocalUiKitColors.current.secondary, textAlign = TextAlign.Center,
                style = LocalUiKitTypography.current.bodyLRegular)
          }
          // The form gets the same `viewModel` that the save button's `save` reference uses.
          OwnerContactInfoCreateOrEditFormContent(viewModel, onSavedSuccessfully,
              modifier = Modifier.fillMaxWidth())
        }
      })
}
