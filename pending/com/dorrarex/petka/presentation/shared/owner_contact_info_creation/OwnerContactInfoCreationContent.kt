/*
 * Lays out the owner contact-info creation form inside a scrollable scaffold: a title and back
 * button in the toolbar, the form fields in the body and a save button in the bottom bar. The
 * caller's modifier gets system bar padding and is handed to the scaffold, and the same view model
 * instance is passed to both the fields and the save button.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.scroll.scrollableScaffold
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModel
import com.dorrarex.petka.presentation.utils.hideKeyboardOnScroll
import app.core.Modifier2
import app.core.ModifierCompanion

@Composable
fun OwnerContactInfoCreationContent(
    viewModel: OwnerContactInfoCreateOrEditViewModel,
    showZone: Boolean,
    showGate: Boolean,
    onBack: () -> Unit,
    onSavedSuccessfully: () -> Unit,
    modifier: Modifier2 = ModifierCompanion
) {
    // The list state and coroutine scope are remembered so they persist across recompositions;
    // both are handed to hideKeyboardOnScroll.
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val content = modifier
        .systemBarsPadding()
    content.hideKeyboardOnScroll(lazyListState, scope)
    // The toolbar alpha uses the ON_SCROLL_START animation type; onBack is wired only to the
    // navigation icon and onSavedSuccessfully only to the save button.
    scrollableScaffold(
        alphaAnimationType = ToolbarAlphaAnimationType.ON_SCROLL_START,
        modifier = content,
        title = {
            OwnerContactInfoCreationTitle()
        },
        navigationIcon = {
            OwnerContactInfoCreationBackButton(onBack = onBack)
        },
        content = {
            OwnerContactInfoCreationFields(
                viewModel = viewModel,
                showZone = showZone,
                showGate = showGate
            )
        },
        bottomBar = {
            OwnerContactInfoCreationSaveButton(
                viewModel = viewModel,
                onSavedSuccessfully = onSavedSuccessfully
            )
        }
    )
}
