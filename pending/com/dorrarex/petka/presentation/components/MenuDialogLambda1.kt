package com.dorrarex.petka.presentation.components

import android.view.Gravity
import android.view.View
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.platform.LocalView
import app.core.Alignments
import app.core.AppColors
import app.core.Applier
import app.core.ColumnLayout
import app.core.ComposeHelpers
import app.core.ConditionalModifiers
import app.core.DialogWindowProvider
import app.core.ModifierCompanion
import app.core.PainterResources
import app.core.RectangleShapes
import app.core.RoundedShapes
import app.core.RowLayout
import app.core.StringResources
import app.core.UiKitTypography
import app.core.ValueOption
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyRadioButton

internal class MenuDialogLambda1(
    private val dimAmount: Float,
    private val items: List<ValueOption>,
    private val onSelectedItemChange: Function1<ValueOption, Unit>,
    private val onDismiss: Function0<Unit>,
    private val selectedItem: ValueOption?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When flags masked with 0xb equal 2 and y() is true, S() is called and the menu is not
        // rebuilt.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val localView = LocalView
        val composerImpl = composer as ComposerImpl
        // The dialog window is reached through the parent of the current View. If that parent is
        // not a DialogWindowProvider, gravity and dim stay as the window already has them.
        val parent = (composerImpl.k(localView) as View).parent
        val windowProvider: DialogWindowProvider? = if (parent is DialogWindowProvider) parent else null

        // Center the dialog window and apply the requested dim amount
        if (windowProvider != null) {
            val window = windowProvider.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
            }
        }
        if (windowProvider != null) {
            val window = windowProvider.window
            if (window != null) {
                // Window.setDimAmount expects a value from 0 (no dim) to 1 (fully dark).
                window.setDimAmount(dimAmount)
            }
        }

        val modifierCompanion = ModifierCompanion.INSTANCE
        val horizontalPadding = PaddingKt.v(modifierCompanion, 24f, 0f, 2)
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        val backgroundColor = colors.backgroundColor
        val spacing = 16f
        // Padding is applied before the background, so the 24 horizontal padding stays outside the
        // rounded card. The 4 vertical padding sits inside the card.
        val modifier = SizeKt.c(
            PaddingKt.v(
                BackgroundKt.f(horizontalPadding, backgroundColor, RoundedShapes.rounded(spacing)),
                0f, 4f, 1
            ),
            1f
        )
        val menuItems = items
        val onItemSelected = onSelectedItemChange
        val dismiss = onDismiss
        val currentSelection = selectedItem

        // Outer column holding all menu entries
        val top = Arrangement.c
        val start = Alignments.start
        val columnPolicy = ColumnLayout.measurePolicy(top, start, composerImpl, 0)
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = ComposedModifierKt.c(composerImpl, modifier)
        val constructor = androidx.compose.ui.node.d.b
        // The applier check is done once here and reused for every nested node below.
        val hasApplier = composerImpl.a_3 is Applier
        if (!hasApplier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        // When O is true, a new node is built from the constructor; otherwise m0() is called
        // instead.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        Updater.b(composerImpl, columnPolicy, androidx.compose.ui.node.d.f)
        Updater.b(composerImpl, localMap, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written only on insert, or when it differs from K().
        if (composerImpl.O || composerImpl.K() != keyHash) {
            ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater.b(composerImpl, materializedModifier, androidx.compose.ui.node.d.d)
        composerImpl.Z(1930464185)
        menuItems.forEachIndexed { index, item ->
            // Column for a single entry: optional divider followed by the entry row
            val itemColumnPolicy = ColumnLayout.measurePolicy(Arrangement.c, start, composerImpl, 0)
            val itemKeyHash = composerImpl.P
            val itemLocalMap = composerImpl.m()
            val itemModifier = ComposedModifierKt.c(composerImpl, modifierCompanion)
            val itemConstructor = androidx.compose.ui.node.d.b
            if (!hasApplier) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(itemConstructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            Updater.b(composerImpl, itemColumnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            Updater.b(composerImpl, itemLocalMap, setLocalMap)
            val setItemKeyHash = androidx.compose.ui.node.d.g
            if (composerImpl.O || composerImpl.K() != itemKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(itemKeyHash, composerImpl, itemKeyHash, setItemKeyHash)
            }
            val setModifier = androidx.compose.ui.node.d.d
            Updater.b(composerImpl, itemModifier, setModifier)
            composerImpl.Z(2014515305)
            // A divider goes above every entry except the first, so n items draw n-1 dividers; for
            // example, 3 items give 2 lines.
            if (index != 0) {
                // The divider is 1 high, full width, and inset by spacing horizontally.
                val dividerModifier = PaddingKt.v(SizeKt.e(SizeKt.c(modifierCompanion, 1f), 1f), spacing, 0f, 2)
                composerImpl.Z(-703116517)
                val dividerColors = composerImpl.k(LocalUiKitColors) as AppColors
                composerImpl.q(false)
                SpacerKt.a(BackgroundKt.f(dividerModifier, dividerColors.dividerColor, RectangleShapes.rectangle),
                    composerImpl, 0)
            }
            composerImpl.q(false)
            // Each entry row is 60 high and clickable, with spacing as start padding.
            val optionRowModifier = PaddingKt.x(
                ClickableKt.c(SizeKt.e(modifierCompanion, 60f), false, null, {
                    // The item is selected before the dialog is dismissed. The radio button below
                    // uses the same order, so both targets act the same.
                    onItemSelected.invoke(item)
                    dismiss.invoke()
                }, 7),
                spacing, 0f, 0f, 0f, 14
            )
            // hasTag decides whether thenIf adds the tag modifier for this entry.
            val hasTag = item.testTag != null
            val tag = item.testTag ?: ""
            val taggedModifier = ConditionalModifiers.thenIf(optionRowModifier, hasTag,
                androidx.compose.ui.platform.e.k(tag, modifierCompanion))

            // Row with optional icon, label and radio button
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowLayout.measurePolicy(Arrangement.a, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowModifier = ComposedModifierKt.c(composerImpl, taggedModifier)
            if (!hasApplier) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(itemConstructor)
            } else {
                composerImpl.m0()
            }
            Updater.b(composerImpl, rowPolicy, setMeasurePolicy)
            Updater.b(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setItemKeyHash)
            }
            Updater.b(composerImpl, rowModifier, setModifier)
            val icon: Number? = item.icon
            composerImpl.Z(1831759295)
            // The icon is optional. When present, it gets 12 of end padding before the label.
            if (icon != null) {
                val iconRes = icon.toInt()
                Image(0f, 70, 124, composerImpl, null, PaddingKt.x(modifierCompanion, 0f, 0f, 12f, 0f, 11), null,
                    PainterResources.painterResource(iconRes, composerImpl, 0), null, null)
            }
            composerImpl.q(false)
            // Weight validation of the inlined weight modifier
            if (!(1.0f > 0.0)) {
                val message = ComposeHelpers.buildMessage("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1 with fill lets the label take all the width left after the icon and the
            // radio button.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val labelText = StringResources.stringResource(item.label, composerImpl)
            composerImpl.Z(-1152023942)
            val typography = composerImpl.k(LocalUiKitTypography) as UiKitTypography
            composerImpl.q(false)
            val textStyle = typography.bodyMSemiBold
            composerImpl.Z(-703116517)
            val textColors = composerImpl.k(LocalUiKitColors) as AppColors
            composerImpl.q(false)
            TextKt.b(labelText, weight, textColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, textStyle, composerImpl, 0, 0, 65528)
            val radioButtonModifier = PaddingKt.x(modifierCompanion, 0f, 0f, 2f, 0f, 11)
            // Checked state compares value fields, not item instances. With no selection, only an
            // item whose value is null matches.
            kasperskyRadioButton(
                item.value == currentSelection?.value,
                {
                    onItemSelected.invoke(item)
                    dismiss.invoke()
                },
                radioButtonModifier,
                false,
                null,
                composerImpl, 384, 24
            )
            // These close the row and then the item column, in the reverse of the order they were
            // opened.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        // These close the group opened before the loop and then the outer column.
        composerImpl.q(false)
        composerImpl.q(true)
    }
}
