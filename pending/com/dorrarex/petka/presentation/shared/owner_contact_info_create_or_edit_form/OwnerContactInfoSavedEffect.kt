package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import app.core.ComposeState
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the caller once the contact info has been saved.
 */
private suspend fun CoroutineScope.OwnerContactInfoSavedEffect(
    onSavedSuccessfully: () -> Unit,
    isSaved: ComposeState<Boolean>
) {
    // When the state is false this does nothing, so the callback runs only for true.
    if (isSaved.value) {
        onSavedSuccessfully()
    }
}
