package com.dorrarex.petka.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.ValueOption
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.text_fields.KasperskyOutlinedTextField
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/** The menu field's text field (restored from its compiled lambda): the selected option's label. */
@Composable
internal fun DialogMenuFieldContent(
    selectedItem: ValueOption?,
    label: String?,
    supportingText: String?,
    errorText: String?,
) {
        val modifier = Modifier.fillMaxWidth()
        val item = selectedItem
        // item.label is used as a string resource id and is resolved only when an item is
        // selected.
        val number: Number? = if (item != null) item.label else null
        // With no selection, the text passed to the field is null.
        val text = if (number == null) null else stringResource(number.toInt())
        // The empty change callback drops edits, so the text only changes through selectedItem.
        // The field is neither editable nor enabled: a tap reaches the menu box around it.
        KasperskyOutlinedTextField(modifier, text, {}, label, supportingText, null, errorText != null, false,
            false, false, {
                // The arrow's tint comes from the theme's icon colour.
                Image(painter = painterResource(R.drawable.ic_dropdown_arrow_down), colorFilter = ColorFilter.tint(UiKitTheme.colors.iconSecondary))
            })
}
