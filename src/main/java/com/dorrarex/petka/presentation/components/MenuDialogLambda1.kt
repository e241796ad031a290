/*
 * Draws the menu dialog as a rounded column with one option row per item, in list order, and
 * dividers between the rows. When the composable sits inside a dialog window, that window is
 * centred and dimmed by dimAmount. Choosing a row, by tapping the row or its radio button, calls
 * onSelectedItemChange with that item and then onDismiss. A radio button is checked where the
 * item's value equals the value of selectedItem.
 */
package com.dorrarex.petka.presentation.components

import android.view.Gravity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import app.core.ValueOption
import app.core.thenIf
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyRadioButton

/** The menu dialog's content (restored from its compiled lambda): the options, each with a radio button. */
@Composable
internal fun MenuDialogContent(
    dimAmount: Float,
    items: List<ValueOption>,
    onSelectedItemChange: (ValueOption) -> Unit,
    onDismiss: () -> Unit,
    selectedItem: ValueOption?,
) {
        val localView = LocalView
        // The window is reached through the parent of the current View; a parent that is not a
        // DialogWindowProvider leaves windowProvider null, so both window steps are skipped.
        val parent = (localView.current as View).parent
        val windowProvider: DialogWindowProvider? = if (parent is DialogWindowProvider) parent else null

        // Center the dialog window and apply the requested dim amount
        if (windowProvider != null) {
            val window = windowProvider.window
            window.setGravity(Gravity.CENTER)
        }
        if (windowProvider != null) {
            val window = windowProvider.window
            window.setDimAmount(dimAmount)
        }

        val colors = LocalUiKitColors.current
        // This 16 dp value serves as the corner radius, the row's start padding and the divider's
        // horizontal inset.
        val spacing = 16f
        // Order matters: the 24 dp padding comes before the background, so it lies outside the
        // rounded shape, while the 4 dp vertical padding after it falls inside.
        val modifier = Modifier.padding(horizontal = 24.dp).background(colors.dialogBackground, RoundedCornerShape(spacing.dp))
            .padding(vertical = 4.dp).fillMaxWidth()
        val menuItems = items
        val onItemSelected = onSelectedItemChange
        val dismiss = onDismiss
        val currentSelection = selectedItem

        // Outer column holding all menu entries
        Column(modifier) {
        menuItems.forEachIndexed { index, item ->
            // Column for a single entry: optional divider followed by the entry row
            Column {
            // The first entry has no divider, so n items give n-1 lines; an empty list leaves the
            // outer column empty.
            if (index != 0) {
                // Because the background follows the horizontal padding, the 1 dp line is drawn
                // inset 16 dp from each side.
                Spacer(Modifier.fillMaxWidth().height(1.dp).padding(horizontal = spacing.dp).background(colors.divider, RectangleShape))
            }
            // Selection calls onSelectedItemChange before onDismiss; as the padding follows
            // clickable, the whole 60 dp row, padding included, takes the tap.
            val optionRowModifier = Modifier.height(60.dp).clickable {
                    onItemSelected.invoke(item)
                    dismiss.invoke()
                }.padding(start = spacing.dp)
            val hasTag = item.testTag != null
            val tag = item.testTag ?: ""
            // The empty fallback tag goes with hasTag, which is false exactly when the item's
            // testTag is null.
            val taggedModifier = optionRowModifier.thenIf(hasTag, Modifier.testTag(tag))

            // Row with optional icon, label and radio button
            Row(taggedModifier, verticalAlignment = Alignment.CenterVertically) {
            val icon: Number? = item.icon
            // Items without an icon get neither an image nor the 12 dp gap before the label.
            if (icon != null) {
                val iconRes = icon.toInt()
                Image(modifier = Modifier.padding(end = 12.dp), painter = painterResource(iconRes))
            }
            val labelText = stringResource(item.label)
            val typography = LocalUiKitTypography.current
            val textStyle = typography.bodyMSemiBold
            // The weight lets the label take all remaining width, which pushes the radio button to
            // the row's end.
            Text(labelText, Modifier.weight(1f), color = colors.textPrimary, style = textStyle)
            val radioButtonModifier = Modifier.padding(end = 2.dp)
            // With no selection the comparison is against null, so the button is checked only if
            // item.value is null; its click repeats the row's select-then-dismiss order.
            kasperskyRadioButton(
                item.value == currentSelection?.value,
                {
                    onItemSelected.invoke(item)
                    dismiss.invoke()
                },
                radioButtonModifier,
            )
            }
            }
        }
        }
}
