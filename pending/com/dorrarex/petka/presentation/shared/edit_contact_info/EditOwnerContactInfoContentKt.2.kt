/*
 * Draws the owner contact-info editing screen and two small pieces shown with it, a rounded
 * snackbar and an informational banner, all written directly against the composer object. Each of
 * the three functions follows the same order: cast the composer to e, open a group with a0, build
 * a dirty bit set from changed and defaultBits, then either bypass the body through S() or emit
 * it. Afterwards each takes s() and, when that is non-null, stores in d_2 a lambda that calls the
 * same function again. EditOwnerContactInfoContent hands its view model, flags and callbacks to
 * header, body and bottom lambdas inside scrollableScaffold, while LostModeBanner builds its row
 * and column nodes step by step.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.lazy.f
import androidx.compose.material3.b3
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.u0
import app.core.Alignments
import app.core.AppColors
import app.core.Applier
import app.core.BitPacking
import app.core.ColumnPolicies
import app.core.ComposableUtils
import app.core.CornerShapes
import kotlinx.coroutines.CoroutineScope
import app.core.DefaultShapes
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.OwnerContactInfoCreateOrEditViewModel
import app.core.PainterResources
import app.core.RememberHelpers
import app.core.RowPolicies
import app.core.SharedHelpers
import app.core.StringResources
import app.core.ThemeAccessors
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.ComponentsKt
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffoldKt
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.utils.KeyboardUtilsKt
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("LongParameterList", "FunctionNaming", "LongMethod", "CyclomaticComplexMethod")
fun EditOwnerContactInfoContent(
    viewModel: OwnerContactInfoCreateOrEditViewModel,
    showZone: Boolean,
    showGate: Boolean,
    onBack: () -> Unit,
    onSavedSuccessfully: () -> Unit,
    isEditMode: Boolean,
    modifier: Modifier2,
    composer: d,
    changed: Int,
    defaultBits: Int,
) {
    val composerImpl = composer as e
    composerImpl.a0(1361805795)
    // Record which arguments changed so the group can be skipped
    var dirty: Int = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(showZone)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(showGate)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(onBack)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSavedSuccessfully)) 16384 else 8192)
    }
    if ((defaultBits and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.h(isEditMode)) 131072 else 65536)
    }
    val defaultModifier = defaultBits and 0x40
    var modifierLocal: Modifier2 = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 1048576 else 524288)
    }
    // 0x2db6db keeps bit 0 plus the lowest and highest bit of each of the seven slots, and 599186
    // is the value with only every slot's lowest bit set. So the body is bypassed only when bit 0
    // is clear, every slot reads 2 or 6 (6 masks down to 2), and y() returns true. For example, a
    // true g(viewModel) puts 4 in slot 0, which survives the mask, fails the comparison and forces
    // the body to run.
    if ((dirty and 0x2db6db) == 599186 && composerImpl.y()) {
        composerImpl.S()
    } else {
        // The defaulted modifier is swapped for ModifierCompanion.INSTANCE only on the path that
        // emits the body, so modifierLocal still holds the passed value when the body is bypassed.
        if (defaultModifier != 0) {
            modifierLocal = ModifierCompanion.INSTANCE
        }
        // listState goes only to hideKeyboardOnScroll and is not handed to scrollableScaffold
        // below.
        val listState = f.a(0, composerImpl, 3)
        // Only when K() yields d.a.a is a new scope built from EmptyCoroutineContext and passed to
        // j0. Otherwise the value K() returned is reused, and it must be a CoroutineScope for the
        // cast below to succeed.
        var scope = composerImpl.K()
        if (scope == d.a.a) {
            scope = RememberHelpers.createScopeFromContext(EmptyCoroutineContext, composerImpl)
            composerImpl.j0(scope)
        }
        KeyboardUtilsKt.hideKeyboardOnScroll(modifierLocal, listState, scope as CoroutineScope, composerImpl)

        // The toolbar and header slots get fixed singletons, so they do not depend on any
        // argument. The header lambda receives only onBack, the body lambda receives the view
        // model with showZone and showGate, and the bottom lambda receives isEditMode, the view
        // model and onSavedSuccessfully.
        ScrollableScaffoldKt.scrollableScaffold(
            ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
            modifierLocal,
            null,
            null,
            null,
            EditOwnerContactInfoSingletons.toolbarContent,
            EditOwnerContactInfoSingletons.headerContent,
            ComposableUtils.rememberComposableLambda(
                composerImpl,
                -918486028,
                true,
                headerContentLambda(onBack)
            ),
            ComposableUtils.rememberComposableLambda(
                composerImpl,
                724869507,
                true,
                bodyContentLambda(viewModel, showZone, showGate)
            ),
            null,
            null,
            0,
            0L,
            0L,
            ComposableUtils.rememberComposableLambda(
                composerImpl,
                1851850917,
                true,
                bottomContentLambda(isEditMode, viewModel, onSavedSuccessfully)
            ),
            composerImpl,
            115015686,
            24576,
            15900
        )
    }
    // The restart lambda repeats every argument but passes modifierLocal in place of modifier, and
    // passes changed with bit 0 set through BitPacking.packBits. defaultBits goes through
    // unchanged, so a defaulted modifier is replaced again on the next run.
    val scopeUpdate: e0? = composerImpl.s()
    if (scopeUpdate != null) {
        scopeUpdate.d_2 = { composerArg, _ ->
            EditOwnerContactInfoContent(
                viewModel,
                showZone,
                showGate,
                onBack,
                onSavedSuccessfully,
                isEditMode,
                modifierLocal,
                composerArg,
                BitPacking.packBits(changed or 1),
                defaultBits
            )
        }
    }
}

/**
 * Unlike EditOwnerContactInfoContent, this function takes changed and defaultBits before the
 * composer and puts the modifier last, and the snackbar visuals class calls it in that order.
 */
fun OwnerProfileContactInfoChangedSnackbar(
    changed: Int,
    defaultBits: Int,
    composer: d,
    modifier: Modifier2,
) {
    val composerImpl = composer as e
    composerImpl.a0(-2001477684)
    val defaultModifier = defaultBits and 1
    var modifier2: Modifier2 = modifier
    val dirty: Int = if (defaultModifier != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // With a single slot, 0xb keeps bit 0 plus slot 0's low and high bit. For example, changed 0
    // with a defaulted modifier yields 6, which masks to 2, so y() alone decides whether the body
    // is bypassed.
    if ((dirty and 0xb) == 2 && composerImpl.y()) {
        composerImpl.S()
    } else {
        if (defaultModifier != 0) {
            modifier2 = ModifierCompanion.INSTANCE
        }
        val shape = CornerShapes.roundedCorner(8f)
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(ThemeKt.LocalAppColors) as AppColors
        composerImpl.q(false)
        // Only the modifier's slot (dirty and 0xe) is forwarded, ORed with 0x30000000. The content
        // is the fixed snackbarContent singleton, so nothing from this function's arguments
        // reaches b3.a except the modifier, together with the 8-unit rounded shape and
        // snackbarBackground color chosen here.
        b3.a(
            modifier2,
            null,
            null,
            false,
            shape,
            colors.snackbarBackground,
            0L,
            0L,
            0L,
            OwnerContactInfoSnackbarSingletons.snackbarContent,
            composerImpl,
            dirty and 0xe or 0x30000000,
            462
        )
    }
    // After a defaulted run, modifier2 hands ModifierCompanion.INSTANCE back, while defaultBits
    // still requests the default.
    val scopeUpdate: e0? = composerImpl.s()
    if (scopeUpdate != null) {
        scopeUpdate.d_2 = { composerArg, _ ->
            OwnerProfileContactInfoChangedSnackbar(BitPacking.packBits(changed or 1), defaultBits, composerArg, modifier2)
        }
    }
}

/**
 * Shows an icon beside a title and a line of text on a rounded, tinted background, emitting the
 * row and column nodes by hand.
 */
@Suppress("FunctionNaming", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
fun LostModeBanner(changed: Int, defaultBits: Int, composer: d, modifier: Modifier2) {
    val composerImpl = composer as e
    composerImpl.a0(-885863714)
    val defaultModifier = defaultBits and 1
    var modifierLocal: Modifier2 = modifier
    val dirty: Int = if (defaultModifier != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.y()) {
        composerImpl.S()
    } else {
        val companion = ModifierCompanion.INSTANCE
        if (defaultModifier != 0) {
            modifierLocal = companion
        }
        // The banner modifier is built from the inside out. w.c with 1.0f is applied to the
        // caller's modifier, then c.b with a 16-unit rounded corner, then c.f with the theme
        // background color, then a.u with 16 and 20. This means inset serves both as the corner
        // radius and as the first a.u value.
        val fullWidth = w.c(modifierLocal, 1.0f)
        val inset = 16f
        val bannerModifier = androidx.compose.foundation.layout.a.u(
            androidx.compose.foundation.c.f(
                androidx.compose.ui.draw.c.b(fullWidth, CornerShapes.roundedCorner(inset)),
                ThemeAccessors.colors(composerImpl).background,
                DefaultShapes.background
            ),
            inset,
            20f
        )

        // Row: icon followed by the text column
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            androidx.compose.foundation.layout.c.g(12f),
            Alignments.rowAlignment,
            composerImpl,
            54
        )
        // The key hash P, the locals from m() and the modifier resolved through ui.b.c are
        // captured before c0(). Then l(constructor) runs when O is true and m0() runs otherwise.
        // After that, the measure policy, locals, key hash and modifier are written through u0.b
        // using the node.d setters.
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = androidx.compose.ui.b.c(composerImpl, bannerModifier)
        val constructor = androidx.compose.ui.node.d.b
        // hasApplier is computed once here and checked again before the column node.
        val hasApplier = composerImpl.a_3 is Applier
        if (!hasApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.d.e
        u0.b(composerImpl, rowLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written only when O is true or K() differs from the captured P value.
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            SharedHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(composerImpl, rowModifier, setModifier)

        // The icon is emitted first, so it comes before the text column within the row.
        ComponentsKt.PainterImage(
            0.0f, 64, 125, composerImpl, null, null, null,
            PainterResources.painterResource(R.drawable.icv_search_pet, composerImpl, 0), null, null
        )

        if (!(1.0f > 0.0)) {
            val message = SharedHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // LayoutWeightElement with weight 1 and fill true makes the text column take the row width
        // left over after the icon and the 12-unit spacing.
        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

        // Column: title and text
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            androidx.compose.foundation.layout.c.g(4f),
            Alignments.columnAlignment,
            composerImpl,
            6
        )
        // The column repeats the row's node sequence with a 4-unit spacing policy and the weight
        // element as its modifier, reusing the constructor and setters captured for the row.
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = androidx.compose.ui.b.c(composerImpl, weightElement)
        if (!hasApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, columnPolicy, setMeasurePolicy)
        u0.b(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            SharedHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        u0.b(composerImpl, columnModifier, setModifier)

        // The title uses titleStyle and textPrimary, and the body text uses bodyStyle and
        // textSecondary. The two t3.b calls otherwise pass identical values, including 65530 as
        // the last one.
        val title = StringResources.stringResource(R.string.edit_owner_profile_lost_mode_banner_title, composerImpl)
        val titleStyle = ThemeAccessors.typography(composerImpl).titleStyle
        t3.b(
            title, null, ThemeAccessors.colors(composerImpl).textPrimary, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530
        )
        val text = StringResources.stringResource(R.string.edit_owner_profile_lost_mode_banner_text, composerImpl)
        val textStyle = ThemeAccessors.typography(composerImpl).bodyStyle
        t3.b(
            text, null, ThemeAccessors.colors(composerImpl).textSecondary, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65530
        )
        // These two q(true) calls come after both texts, one for each c0() above, with the inner
        // column's call first.
        composerImpl.q(true)
        composerImpl.q(true)
    }
    // Like the other functions here, the restart passes modifierLocal, which holds
    // ModifierCompanion.INSTANCE after a defaulted run.
    val scopeUpdate: e0? = composerImpl.s()
    if (scopeUpdate != null) {
        scopeUpdate.d_2 = { composerArg, _ ->
            LostModeBanner(BitPacking.packBits(changed or 1), defaultBits, composerArg, modifierLocal)
        }
    }
}
