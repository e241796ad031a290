/*
 * Draws the rows of the open menu, one per DropDownItem in list order. Each row's modifier starts
 * from the companion and gets a new IconDropdownMenuBoxItemClick passed to f.c. It is then wrapped
 * by w.c and a.u, and it gains the tag modifier only when the item has a tag. The label is drawn
 * with t3.b using the theme's item style and text colour. All rows share the same focus handler,
 * callback and expanded state, so a click on any row clears focus and sets expanded to false.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.foundation.f
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.AppColors
import app.core.DropDownItem
import app.core.FocusHandler
import app.core.MenuColumnScope
import app.core.ModifierCompanion
import app.core.MutableValue
import app.core.UiKitTypography
import app.core.UiModifier

internal class IconDropdownMenuBoxItems(
    private val items: List<DropDownItem>,
    private val focusManager: FocusHandler,
    private val onItemClick: (DropDownItem) -> Unit,
    private val expanded: MutableValue<Boolean>
) : (MenuColumnScope, Composer, Int) -> Unit {
    override fun invoke(receiver: MenuColumnScope, composer: Composer, changed: Int) {
        // Rows are skipped only when changed masked with 0x51 equals 16 and y() is true.
        if ((changed and 0x51 == 16) && (composer as e).y()) {
            (composer as e).S()
        } else {
            items.forEachIndexed { itemIndex, item ->
                val composerImpl = composer as e
                // Every Z(...) in a row is followed by one q(false) before the next Z(...); keep
                // them paired when moving steps.
                composerImpl.Z(1012080527)
                val companion = ModifierCompanion.INSTANCE
                // Spacing between consecutive items
                if (itemIndex > 0) {
                    // With three items the gap is added twice, before the second and third rows.
                    androidx.compose.foundation.layout.a.f(w.e(companion, 8), composerImpl)
                }
                composerImpl.q(false)
                var modifier = androidx.compose.foundation.layout.a.u(
                    w.c(
                        f.c(
                            companion,
                            false,
                            null,
                            IconDropdownMenuBoxItemClick(focusManager, onItemClick, item, expanded),
                            7
                        ),
                        1.0f
                    ),
                    12,
                    8
                )
                // The tag modifier is only applied to items that have a tag
                val hasTag = item.tag != null
                // The tag modifier is only invoked when hasTag holds, so its !! never runs for
                // untagged items.
                val tagModifier: () -> UiModifier = IconDropdownMenuBoxItemModifier(item)
                if (hasTag) {
                    modifier = modifier.then(tagModifier())
                }
                val label = item.label
                composerImpl.Z(-1152023942)
                // Both theme lookups are cast; a provided value of another type throws
                // ClassCastException.
                val typography = composerImpl.k(ThemeKt.LocalTypography) as UiKitTypography
                composerImpl.q(false)
                val style = typography.itemStyle
                composerImpl.Z(-703116517)
                val colors = composerImpl.k(ThemeKt.LocalColors) as AppColors
                composerImpl.q(false)
                t3.b(
                    label, modifier, colors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composerImpl, 0, 0, 65528
                )
            }
        }
    }
}
