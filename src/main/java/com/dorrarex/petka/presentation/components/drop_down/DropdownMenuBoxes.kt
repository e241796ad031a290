/*
 * Two composable dropdown menus that show DropDownItem labels in a scrolling list capped at 134dp,
 * with an 8dp spacer between rows, and report the tapped item through onItemClick. The first
 * anchors the menu to a field supplied by the caller and narrows items with a case-insensitive
 * substring filter. The second anchors it to an icon button. Each keeps a local expanded flag: the
 * anchor toggles it and dismissal clears it. A tap on an item clears focus, closes the menu, then
 * calls back.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.image_buttons.PetKaIconButton
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.DropDownItem
import app.core.thenIf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldDropdownMenuBox(
    modifier: Modifier = Modifier,
    filter: String? = null,
    onItemClick: (DropDownItem) -> Unit,
    items: List<DropDownItem>,
    fieldContent: @Composable (modifier: Modifier) -> Unit
) {
    // Plain remember, so the open state resets on recreation, unlike the saveable flag in
    // IconDropdownMenuBox.
    var expanded by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // Recomputed only when items or filter change. A null or empty filter keeps every item. A
    // whitespace-only filter such as "  " is not empty but trims to "", and every label contains
    // "", so all items pass. A filter of " do " matches "Dog".
    val filteredItems = remember(items, filter) {
        if (filter.isNullOrEmpty()) {
            items
        } else {
            items.filter {
                it.label.contains(filter.trim(), ignoreCase = true)
            }
        }
    }

    // Scroll the menu back to the top whenever the filter changes
    LaunchedEffect(filter) {
        // Scrolling by the negated offset lands at 0; at offset 120 it scrolls by -120.
        scrollState.scrollBy((0 - scrollState.value).toFloat())
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
    ) {

        // The anchor modifier has to reach the field so the menu positions against it and taps on
        // it raise onExpandedChange.
        fieldContent(Modifier.menuAnchor())

        // With no matches the menu is not composed at all, though expanded may stay true. It shows
        // again once the filter yields items.
        if (filteredItems.isNotEmpty())
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .background(
                        color = LocalUiKitColors.current.cardBackground,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .heightIn(max = 134.dp),
                scrollState = scrollState,
                containerColor = Color.Transparent,
            ) {
                filteredItems.forEachIndexed { index, item ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // This local shadows the modifier parameter. The click area is the full-width
                    // row, and its padding comes after clickable, so the insets are part of the
                    // tap target.
                    val modifier = Modifier
                        .clickable {
                            // Focus is dropped before closing, so the field loses focus along with
                            // the menu.
                            focusManager.clearFocus()
                            expanded = false
                            onItemClick(item)
                        }
                        .fillMaxWidth(1f)
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                    // Kotlin evaluates the tag argument eagerly, so orEmpty keeps it a non-null
                    // String even when the item has no tag.
                    val textModifier = modifier.thenIf(
                        item.testTag != null,
                        Modifier.testTag(item.testTag.orEmpty())
                    )
                    Text(
                        modifier = textModifier,
                        text = item.label,
                        color = LocalUiKitColors.current.textPrimary,
                        style = LocalUiKitTypography.current.footNoteRegular
                    )
                }
            }
    }
}

@Composable
fun IconDropdownMenuBox(
    modifier: Modifier = Modifier,
    onItemClick: (DropDownItem) -> Unit,
    items: List<DropDownItem>,
    icon: Int,
    iconTint: Color = LocalUiKitColors.current.iconSecondary,
) {
    // Saveable, so an open menu stays open across recreation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // The box wraps its content aligned to the top end, and the menu is positioned relative to
    // this box.
    Box(modifier.wrapContentSize(Alignment.TopEnd)) {
        PetKaIconButton(
            onClick = { expanded = !expanded },
            icon = icon,
            colorFilter = ColorFilter.tint(iconTint)
        )
        // The menu always carries the fixed tag Common_dropDownMenu, whatever the items are.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(
                    color = LocalUiKitColors.current.cardBackground,
                    shape = RoundedCornerShape(8.dp),
                )
                .heightIn(max = 134.dp)
                .testTag("Common_dropDownMenu"),
            scrollState = scrollState,
            shape = RoundedCornerShape(8.dp),
            containerColor = Color.Transparent,
        ) {
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                val modifier = Modifier.fillMaxWidth()
                // The item tag goes on the full-width base before clickable and padding. Items
                // without a tag keep the plain modifier.
                val textModifier = item.testTag?.let { modifier.testTag(it) }
                    ?: modifier
                // clickable precedes padding here too, so the 12dp by 8dp insets respond to taps.
                Text(
                    modifier = textModifier
                        .clickable(
                            onClick = {
                                focusManager.clearFocus()
                                expanded = false
                                onItemClick(item)
                            }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    text = item.label,
                    color = LocalUiKitColors.current.textPrimary,
                    style = LocalUiKitTypography.current.footNoteRegular
                )
            }
        }
    }
}
