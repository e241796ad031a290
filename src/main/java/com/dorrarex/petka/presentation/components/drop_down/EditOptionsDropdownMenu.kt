/*
 * Shows an icon button that opens a dropdown of labelled entries and hands the chosen entry back
 * to the caller. The open flag lives only inside this composable. The button sets it, and both
 * dismissal and choosing an entry clear it. On a choice the flag is cleared before the callback
 * runs, so the menu is closing whatever the callback does.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/** An entry of [EditOptionsDropdownMenu]: its label and the value handed back when it is chosen. */
class EditOptionsMenuItem<T>(@StringRes val labelId: Int, val value: T)

/** An icon button that opens a menu of [menu]; choosing an entry closes the menu and calls [onClick]. */
@Composable
fun <T> EditOptionsDropdownMenu(
    onClick: (EditOptionsMenuItem<T>) -> Unit,
    menu: List<EditOptionsMenuItem<T>>,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
) {
    /**
     * Kept with remember, not rememberSaveable, so the menu starts closed again after the activity
     * is recreated or this composable leaves the composition.
     */
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The test tag is a fixed string, so every instance of this menu on a screen carries the
        // same tag.
        IconButton(onClick = { expanded = true }, modifier = Modifier.testTag("Common_dropDownMenuButton")) {
            // The accessibility label comes from one resource for every instance, whatever icon
            // iconId draws.
            Icon(painter = painterResource(iconId), contentDescription = stringResource(com.dorrarex.petka.R.string.edit_options_menu_description), tint = LocalUiKitColors.current.iconPrimary)
        }
        // Tapping outside or pressing back only closes the menu, and onClick is not called.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Entries appear in list order, and an empty list gives a menu with no entries.
            menu.forEach { item ->
                DropdownMenuItem(
                    text = { Text(stringResource(item.labelId)) },
                    onClick = {
                        expanded = false
                        onClick(item)
                    },
                )
            }
        }
    }
}
