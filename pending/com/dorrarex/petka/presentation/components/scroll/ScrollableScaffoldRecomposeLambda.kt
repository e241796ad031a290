/*
 * Re-runs ScrollableScaffold with the exact arguments captured from an earlier call, so the
 * scaffold can be composed again without its caller.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.d

import app.core.BitPacking
import app.core.Modifier2
import app.core.ScaffoldPadding
import app.core.WindowInsets2

import kotlin.jvm.internal.Lambda

/**
 * Holds every ScrollableScaffold parameter plus the two changed-flag ints and defaultFlags, all
 * fixed at construction.
 */
internal class ScrollableScaffoldRecomposeLambda(
    private val toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    private val modifier: Modifier2,
    private val lazyListState: androidx.compose.foundation.lazy.e,
    private val contentWindowInsets: WindowInsets2,
    private val topBar: (Float, d, Int) -> Unit,
    private val disappearingToolbar: (d, Int) -> Unit,
    private val contentHeader: (ScaffoldPadding, d, Int) -> Unit,
    private val staticToolbarContent: (d, Int) -> Unit,
    private val bottomBar: (Boolean, d, Int) -> Unit,
    private val snackBarHost: (d, Int) -> Unit,
    private val floatingActionButton: (d, Int) -> Unit,
    private val floatingActionButtonPosition: Int,
    private val containerColor: Long,
    private val contentColor: Long,
    private val items: List<Any>,
    private val itemsContent: (Int, Any, ScaffoldPadding, d, Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<d, Int, Unit> {

    /**
     * The int passed to invoke is not forwarded; the flags come from the stored fields. changed
     * gets bit 0 forced on before BitPacking.updateFlags, changed1 goes through updateFlags as is,
     * and defaultFlags passes straight through. For example, changed 6 becomes 7 before packing.
     */
    override fun invoke(composer: d, int: Int) {
        ScrollableScaffold(
                toolbarAlphaAnimationType,
                modifier,
                lazyListState,
                contentWindowInsets,
                topBar,
                disappearingToolbar,
                contentHeader,
                staticToolbarContent,
                bottomBar,
                snackBarHost,
                floatingActionButton,
                floatingActionButtonPosition,
                containerColor,
                contentColor,
                items,
                itemsContent,
                composer,
                BitPacking.updateFlags(changed or 1),
                BitPacking.updateFlags(changed1),
                defaultFlags)
    }
}
