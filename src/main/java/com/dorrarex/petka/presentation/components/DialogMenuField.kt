/*
 * Shows a tappable field that opens a modal dialog for picking one ValueOption from a list.
 * DialogMenuField passes standard field content to DialogMenuBox, which wraps any content in a
 * clickable row and keeps the open flag. While that flag is set, DialogMenuBox composes
 * MenuDialog, which hosts MenuDialogContent inside a platform Dialog. A choice goes straight to
 * the caller's onSelectedItemChange, and the selected item is not stored here, so the caller must
 * pass the new value back in as selectedItem.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.core.PetFormType
import app.core.ValueOption

/**
 * Two PetFormType options built from the values 0 and 1, ready to use as an items list.
 */
val defaultItems: List<ValueOption> = listOf(
    PetFormType(0),
    PetFormType(1)
)

@Composable
fun DialogMenuBox(
    modifier: Modifier = Modifier,
    selectedItem: ValueOption?,
    onSelectedItemChange: (newItem: ValueOption) -> Unit,
    items: List<ValueOption>,
    fieldContent: @Composable () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The open flag is local to this composable and goes back to false only through the
    // onDismissRequest handed to the dialog.
    var isOpen by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .clickable {
                // Focus is cleared before opening, so any focused text field loses focus while the
                // dialog is up.
                focusManager.clearFocus()
                isOpen = true
            }
    ) {
        fieldContent()
    }

    if (isOpen) {
        MenuDialog(
            onDismissRequest = { isOpen = false },
            selectedItem = selectedItem,
            onSelectedItemChange = onSelectedItemChange,
            items = items
        )
    }
}

@Composable
fun DialogMenuField(
    modifier: Modifier = Modifier,
    selectedItem: ValueOption?,
    onSelectedItemChange: (newItem: ValueOption) -> Unit,
    items: List<ValueOption>,
    label: String? = null,
    supportingText: String? = null,
    errorText: String? = null
) {
    DialogMenuBox(
        modifier = modifier,
        selectedItem = selectedItem,
        onSelectedItemChange = onSelectedItemChange,
        items = items
    ) {
        DialogMenuFieldContent(
            selectedItem = selectedItem,
            label = label,
            supportingText = supportingText,
            errorText = errorText
        )
    }
}

@Composable
private fun MenuDialog(
    onDismissRequest: () -> Unit,
    selectedItem: ValueOption?,
    onSelectedItemChange: (newItem: ValueOption) -> Unit,
    items: List<ValueOption>,
    pathThatForMe: Float = 0.4f
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
    ) {
        // pathThatForMe defaults to 0.4f and is passed on unchanged, together with the dismiss
        // callback.
        MenuDialogContent(pathThatForMe, items, onSelectedItemChange, onDismissRequest, selectedItem)
    }
}
