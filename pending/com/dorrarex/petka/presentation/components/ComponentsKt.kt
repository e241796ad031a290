package com.dorrarex.petka.presentation.components

import android.content.Context
import android.text.Annotation
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.w
import androidx.compose.material3.c1
import androidx.compose.material3.t3
import androidx.compose.runtime.r0
import androidx.compose.runtime.u0
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.n

import app.core.AdaptiveBottomDialogDefaults
import app.core.Alignment
import app.core.Alignments
import app.core.AnnotatedString
import app.core.Applier
import app.core.BulletStyle
import app.core.ColorFilter
import app.core.ColorFilters
import app.core.Colors
import app.core.ColumnMeasurePolicies
import app.core.ComposableLambdas
import app.core.ComposeOutlines
import app.core.ComposeUtils
import app.core.ContentScale
import app.core.ContentScales
import app.core.DefaultBulletStyle
import app.core.Density
import app.core.DeviceSizes
import app.core.Dp
import app.core.Effects
import app.core.EmptyModifier
import app.core.FontFamily
import app.core.FontStyle
import app.core.FontWeight
import app.core.Modifier
import app.core.MutableState
import app.core.PaddingValues
import app.core.PaddingValuesImpl
import app.core.ProgressStep
import app.core.ProgressStepItem
import app.core.RoundedCornerShapes
import app.core.RowMeasurePolicies
import app.core.Shapes
import app.core.SpanReplacement
import app.core.State
import app.core.StringResources
import app.core.TextAlign
import app.core.TextDecoration
import app.core.TextStyle
import app.core.TextUnits
import app.core.UiKitColors
import app.core.UiKitTypography

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialogKt
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt

/**
 * Shows content in a centered dialog on large screens and in a bottom sheet otherwise. The
 * defaults bits mark omitted arguments: 1 onDismissRequest, 2 sheetState, 4 sheetContentPadding, 8
 * dialogContentPadding, 0x10 dialogWidth, 0x20 dialogSizeFraction (0.4 when omitted), 0x40
 * content.
 */
fun AdaptiveBottomDialog(
    onDismissRequest: () -> Unit,
    sheetState: PetKaBottomSheetState?,
    sheetContentPadding: PaddingValues?,
    dialogContentPadding: PaddingValues?,
    dialogWidth: Float,
    dialogSizeFraction: Float,
    content: Function3<Any?, androidx.compose.runtime.d, Int, Unit>,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(914252274)
    // Each argument has a three-bit slot in changed and dirty, starting at bit 1; bit 0 is a
    // separate flag. Slot 0 (bits 1-3) is onDismissRequest. It is 3 when its default bit is set,
    // otherwise 2 or 1 from composerImpl.i, unless the caller already filled the slot.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.i(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultSheetState = defaults and 2
    if (defaultSheetState != 0) {
        // sheetState is never checked here. Its slot only gets 1 (0x10) when defaulted and stays 0
        // when passed.
        dirty = dirty or 0x10
    }
    val defaultSheetPadding = defaults and 4
    var sheetPadding = sheetContentPadding
    if (defaultSheetPadding != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(sheetContentPadding)) 256 else 128)
    }
    val defaultDialogPadding = defaults and 8
    var dialogPadding = dialogContentPadding
    if (defaultDialogPadding != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(dialogContentPadding)) 2048 else 1024)
    }
    val defaultDialogWidth = defaults and 0x10
    var width = dialogWidth
    if (defaultDialogWidth != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.d(dialogWidth)) 16384 else 8192)
    }
    val defaultSizeFraction = defaults and 0x20
    var sizeFraction = dialogSizeFraction
    if (defaultSizeFraction != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.d(dialogSizeFraction)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 1048576 else 524288)
    }
    var state = sheetState
    // The mask keeps bit 0 plus the 1 and 4 bits of seven slots. 599186 (0x92492) needs bit 0
    // clear and every slot at 1 or 3. It can only match when sheetState was defaulted, because a
    // passed sheetState leaves its slot at 0.
    if (defaultSheetState == 2 && (0x2db6db and dirty) == 599186 && composerImpl.y()) {
        composerImpl.S()
    } else {
        composerImpl.U()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.S()
            if (defaultSheetState != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            if (defaultSheetState != 0) {
                state = PetKaBottomSheetDialogKt.rememberPetKaBottomSheetState(null, composerImpl, 1)
                dirty = dirty and 0x70.inv()
            }
            if (defaultSheetPadding != 0) {
                sheetPadding = AdaptiveBottomDialogDefaults.sheetContentPadding
            }
            if (defaultDialogPadding != 0) {
                dialogPadding = AdaptiveBottomDialogDefaults.dialogContentPadding
            }
            if (defaultDialogWidth != 0) {
                width = AdaptiveBottomDialogDefaults.dialogWidth
            }
            if (defaultSizeFraction != 0) {
                sizeFraction = 0.4f
            }
        }
        composerImpl.r()
        // Large screens get a centered dialog, others a bottom sheet
        if (DeviceSizes.isLargeScreen(composerImpl)) {
            composerImpl.Z(365351072)
            // The dialog path uses only sizeFraction, width and dialogPadding. state and
            // sheetPadding are ignored here.
            androidx.compose.ui.window.b.a(
                onDismissRequest, null,
                ComposableLambdas.composableLambda(
                    composerImpl, 1177212452, true,
                    `AdaptiveBottomDialogKt$AdaptiveBottomDialog$1`(sizeFraction, width, dialogPadding, content)
                ),
                composerImpl,
                (dirty and 0xe) or 0x180, 2
            )
            composerImpl.q(false)
        } else {
            composerImpl.Z(365351642)
            // The sheet path uses only state and sheetPadding. In the flags, (dirty shl 21) and
            // 0x70000000 moves slot 2 (sheetContentPadding, bits 7-9) to slot 9 (bits 28-30),
            // which is where sheetPadding sits in this call's argument list. Higher slots shift
            // out of the Int.
            PetKaBottomSheetDialogKt.PetKaBottomSheetDialog(
                onDismissRequest, BottomSheetModifiersKt.bottomSheetModifier(EmptyModifier.INSTANCE, composerImpl), state,
                0L, 0L, 0.0f, null, 0.0f, null, sheetPadding,
                ComposableLambdas.composableLambda(
                    composerImpl, 116681905, true,
                    `AdaptiveBottomDialogKt$AdaptiveBottomDialog$2`(content)
                ),
                composerImpl,
                (dirty and 0xe) or 0x200 or ((dirty shl 21) and 0x70000000), 6, 504
            )
            composerImpl.q(false)
        }
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The lambda receives the resolved values together with the original changed and defaults,
        // not dirty.
        scope.d_2 = `AdaptiveBottomDialogKt$AdaptiveBottomDialog$3`(
            onDismissRequest, state, sheetPadding, dialogPadding, width, sizeFraction, content, changed, defaults
        )
    }
}

/**
 * Shows count in a badge with 6 horizontal and 2 vertical padding. The defaults bits and slots
 * follow the order count, contentColor, containerColor, modifier, not the parameter list order. An
 * omitted modifier becomes EmptyModifier.
 */
fun Badge(
    count: Int,
    changed: Int,
    defaults: Int,
    contentColor: Long,
    containerColor: Long,
    composer: androidx.compose.runtime.d,
    modifier: Modifier?,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(-2060481999)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.e(count)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(contentColor)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(containerColor)) 256 else 128)
    }
    val defaultModifier = defaults and 8
    var badgeModifier = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    // 0x16db with 1170 (0x492) needs bit 0 clear and all four slots at 1 or 3.
    if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
        composerImpl.S()
    } else {
        if (defaultModifier != 0) {
            badgeModifier = EmptyModifier.INSTANCE
        }
        val horizontalPadding = 6f
        val verticalPadding = 2f
        // containerColor's slot 2 (bits 7-9) shifted right by 6 lands in slot 0, and modifier's
        // slot 3 shifted right by 3 lands in slot 2, matching BadgeContent's order. 0xc30 sets
        // slots 1 and 3 to 3 for the padding and content built here.
        BadgeContent(
            containerColor,
            PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
            badgeModifier,
            ComposableLambdas.composableLambda(composerImpl, -1944263721, true, `BadgeKt$Badge$1`(count, contentColor)),
            composerImpl,
            ((dirty shr 3) and 0x380) or (((dirty shr 6) and 0xe) or 0xc30),
            0
        )
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `BadgeKt$Badge$2`(count, contentColor, containerColor, badgeModifier, changed, defaults)
    }
}

/**
 * Same as Badge, but shows text and uses 4 horizontal padding instead of 6.
 */
fun BadgeWithText(
    text: String,
    contentColor: Long,
    containerColor: Long,
    modifier: Modifier?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(1895246681)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(contentColor)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(containerColor)) 256 else 128)
    }
    val defaultModifier = defaults and 8
    var badgeModifier = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
        composerImpl.S()
    } else {
        if (defaultModifier != 0) {
            badgeModifier = EmptyModifier.INSTANCE
        }
        val horizontalPadding = 4f
        val verticalPadding = 2f
        BadgeContent(
            containerColor,
            PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
            badgeModifier,
            ComposableLambdas.composableLambda(composerImpl, -1884641293, true, `BadgeKt$Badge$3`(text, contentColor)),
            composerImpl,
            ((dirty shr 3) and 0x380) or (((dirty shr 6) and 0xe) or 0xc30),
            0
        )
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `BadgeKt$Badge$4`(text, contentColor, containerColor, badgeModifier, changed, defaults)
    }
}

/**
 * A box on containerColor that centers content inside contentPadding. The defaults bits are 1
 * containerColor, 2 contentPadding, 4 modifier, 8 content. Only modifier is replaced when omitted.
 */
fun BadgeContent(
    containerColor: Long,
    contentPadding: PaddingValues?,
    modifier: Modifier?,
    content: Function2<androidx.compose.runtime.d, Int, Unit>,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(94159937)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.f(containerColor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(contentPadding)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var boxModifier = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 2048 else 1024)
    }
    // Same four-slot check as in Badge.
    if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
        composerImpl.S()
    } else {
        if (defaultModifier != 0) {
            boxModifier = EmptyModifier.INSTANCE
        }
        val contentModifier = androidx.compose.foundation.layout.a.s(
            androidx.compose.foundation.c.f(
                androidx.compose.ui.draw.c.b(boxModifier, RoundedCornerShapes.roundedCornerShapePercent(4)),
                containerColor,
                Shapes.rectangle
            ),
            contentPadding
        )
        val measurePolicy = androidx.compose.foundation.layout.f.e(Alignments.center, false)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.b.c(composerImpl, contentModifier)
        val constructor = androidx.compose.ui.node.d.b
        if (composerImpl.a_3 !is Applier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composerImpl, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composerImpl, materializedModifier, androidx.compose.ui.node.d.d)
        // (dirty shr 9) and 0xe moves the content slot (bits 10-12) down to bits 1-3.
        ComposeOutlines.invokeContentAndEndNode((dirty shr 9) and 0xe, content, composerImpl, true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `BadgeKt$BadgeContent$2`(containerColor, contentPadding, boxModifier, content, changed, defaults)
    }
}

/**
 * Hosts content in a FullScreenPopupLayout built from the current View and the parent composition.
 */
fun FullScreenPopup(
    onBackHandler: () -> Unit,
    content: Function2<androidx.compose.runtime.d, Int, Unit>,
    composer: androidx.compose.runtime.d,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(1491288925)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.i(onBackHandler)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
    }
    // 0x5b with 18 needs bit 0 clear and both slots at 1 or 3.
    if ((dirty and 0x5b) == 18 && composerImpl.y()) {
        composerImpl.S()
    } else {
        val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
        val parentComposition = androidx.compose.runtime.c.c(composerImpl)
        val currentContent = r0.l(content, composerImpl)
        // The layout is built on the first pass only and then reused. onBackHandler and the
        // content value are the ones current at that moment.
        var remembered = composerImpl.K()
        if (remembered === androidx.compose.runtime.d.a.a) {
            @Suppress("UNCHECKED_CAST")
            remembered = FullScreenPopupLayout(
                view, onBackHandler, parentComposition,
                currentContent.getValue() as Function2<androidx.compose.runtime.d, Int, Unit>
            )
            composerImpl.j0(remembered)
        }
        val popupLayout = remembered as FullScreenPopupLayout
        Effects.disposableEffect(popupLayout, `FullScreenPopupKt$FullScreenPopup$1`(popupLayout), composerImpl)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `FullScreenPopupKt$FullScreenPopup$2`(onBackHandler, content, changed)
    }
}

/**
 * Shows the string resource textRes as annotated text in two steps. The first effect receives
 * context, textRes and sourceText; the second receives linkColor, sourceText and annotatedText.
 * Defaults: 2 modifier, 4 style (footNoteRegular), 8 color (textPrimary), 0x10 textAlign.
 */
fun HtmlText(
    textRes: Int,
    modifier: Modifier?,
    style: TextStyle?,
    color: Long,
    textAlign: Int,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(131163226)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.e(textRes)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    var textModifier = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    var textStyle = style
    if ((changed and 0x380) == 0) {
        // A defaulted style, color or textAlign gets slot value 1 rather than 3. The slot is
        // cleared to 0 once the default is read.
        dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.g(style)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.f(color)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.e(textAlign)) 16384 else 8192)
    }
    var textColor = color
    var align = textAlign
    // 9362 (0x2492) needs bit 0 clear and all five slots at 1 or 3.
    if ((0xb6db and dirty) == 9362 && composerImpl.y()) {
        composerImpl.S()
    } else {
        composerImpl.U()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.S()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (defaultModifier != 0) {
                textModifier = EmptyModifier.INSTANCE
            }
            if ((defaults and 4) != 0) {
                composerImpl.Z(-1152023942)
                val typography = composerImpl.k(ThemeKt.LocalUiKitTypography) as UiKitTypography
                composerImpl.q(false)
                textStyle = typography.footNoteRegular
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                composerImpl.Z(-703116517)
                val colors = composerImpl.k(ThemeKt.LocalUiKitColors) as UiKitColors
                composerImpl.q(false)
                textColor = colors.textPrimary
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
                align = 5
            }
        }
        composerImpl.r()
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val sourceText = androidx.compose.runtime.saveable.b.b(
            arrayOf<Any>(), null, null, `HtmlTextKt$HtmlText$sourceText$2`.INSTANCE, composerImpl, 3080, 6
        ) as MutableState
        var rememberedText = composerImpl.K()
        val empty = androidx.compose.runtime.d.a.a
        if (rememberedText === empty) {
            rememberedText = r0.g(null)
            composerImpl.j0(rememberedText)
        }
        val annotatedText = rememberedText as MutableState
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(ThemeKt.LocalUiKitColors) as UiKitColors
        composerImpl.q(false)
        val linkColor = colors.textLink
        // The key is Unit, so textRes is not part of this effect's key.
        Effects.launchedEffect(Unit, `HtmlTextKt$HtmlText$1`(context, textRes, sourceText, null), composerImpl)
        val source = sourceText.getValue() as String?
        composerImpl.Z(646543797)
        // The block is rebuilt on the first pass or whenever any of these three checks returns
        // true.
        val invalid = composerImpl.g(annotatedText) or composerImpl.g(sourceText) or composerImpl.f(linkColor)
        var rememberedEffect = composerImpl.K()
        if (invalid || rememberedEffect === empty) {
            rememberedEffect = `HtmlTextKt$HtmlText$2$1`(linkColor, sourceText, annotatedText, null)
            composerImpl.j0(rememberedEffect)
        }
        val buildAnnotatedText = rememberedEffect as Function2<*, *, *>
        composerImpl.q(false)
        // Keyed on the current source string, so this step runs again each time the loaded text
        // changes.
        Effects.launchedEffect(source, buildAnnotatedText, composerImpl)
        // annotatedText starts as null, and nothing is drawn until it holds a value. In the flags
        // below, modifier keeps slot 1, color moves from slot 3 to slot 2, and textAlign moves
        // from slot 4 to slot 9. Style goes from slot 2 to slot 8 of the second Int.
        val annotated = annotatedText.getValue() as AnnotatedString?
        if (annotated != null) {
            com.aghajari.compose.text.a.a(
                annotated, textModifier, textColor, 0L, null, null, null, 0L, null, TextAlign(align), 0L, 0, false,
                0, 0, null, null, null, textStyle, composerImpl,
                (dirty and 0x70) or ((dirty shr 3) and 0x380) or ((dirty shl 15) and 0x70000000),
                (dirty shl 18) and 0xe000000, 261624
            )
        }
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `HtmlTextKt$HtmlText$4`(textRes, textModifier, textStyle, textColor, align, changed, defaults)
    }
}

/**
 * The defaults bits are 1 modifier, 4 contentDescription (null), 8 alignment (center), 0x10
 * contentScale (fit), 0x20 alpha (1) and 0x40 colorFilter. painter has no default. Here dirty is
 * just changed, with colorFilter's slot 6 (0x380000) cleared when that argument is defaulted.
 */
fun Image(
    alpha: Float,
    changed: Int,
    defaults: Int,
    composer: androidx.compose.runtime.d,
    alignment: Alignment?,
    modifier: Modifier?,
    colorFilter: ColorFilter?,
    painter: androidx.compose.ui.graphics.painter.a,
    contentScale: ContentScale?,
    contentDescription: String?,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(780383961)
    val imageModifier = if ((defaults and 1) != 0) EmptyModifier.INSTANCE else modifier
    val description = if ((defaults and 4) != 0) null else contentDescription
    val imageAlignment = if ((defaults and 8) != 0) Alignments.center else alignment
    val scale = if ((defaults and 0x10) != 0) ContentScales.fit else contentScale
    var imageAlpha = alpha
    if ((defaults and 0x20) != 0) {
        imageAlpha = 1.0f
    }
    val dirty: Int
    val filter: ColorFilter?
    if ((defaults and 0x40) != 0) {
        filter = ColorFilters.tint(27, Colors.unspecified)
        dirty = changed and 0x380000.inv()
    } else {
        dirty = changed
        filter = colorFilter
    }
    androidx.compose.foundation.c.c(
        imageAlpha,
        (dirty and 0x380000) or (((dirty shr 3) and 0x70) or 8 or ((dirty shl 6) and 0x380) or (dirty and 0x1c00)
            or (0xe000 and dirty) or (0x70000 and dirty)),
        0,
        composerImpl, imageAlignment, imageModifier, filter, painter, scale, description
    )
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `ImageKt$Image$1`(
            imageModifier, painter, description, imageAlignment, scale, imageAlpha, filter, changed, defaults
        )
    }
}

/**
 * The button content runs with a provided value of unspecified size (NaN dp). Only modifier
 * (defaults bit 4) has a default.
 */
fun PetKaTextButton(
    text: CharSequence,
    onClick: () -> Unit,
    modifier: Modifier?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(344096763)
    val buttonModifier = if ((defaults and 4) != 0) EmptyModifier.INSTANCE else modifier
    androidx.compose.runtime.i.a(
        c1.a.c(Dp(Float.NaN)),
        ComposableLambdas.composableLambda(
            composerImpl, 1224258363, true,
            `PetKaTextButtonKt$PetKaTextButton$1`(onClick, buttonModifier, text)
        ),
        composerImpl, 56
    )
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `PetKaTextButtonKt$PetKaTextButton$2`(text, onClick, buttonModifier, changed, defaults)
    }
}

/**
 * A header row with the current step's title and an "n/total" counter, placed above a rounded
 * track with a filled part. steps must not be empty, since steps.last() throws
 * NoSuchElementException. The total is the last item's index + 1, not steps.size, so indices are
 * expected to run 0 to n-1.
 */
fun PetkaTopProgressBar(
    steps: List<*>,
    currentStep: ProgressStep,
    includeCurrentStep: Boolean,
    modifier: Modifier?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(655122580)
    var includeCurrent = includeCurrentStep
    if ((defaults and 4) != 0) {
        includeCurrent = false
    }
    val defaultModifier = defaults and 8
    val emptyModifier = EmptyModifier.INSTANCE
    val barModifier = if (defaultModifier != 0) emptyModifier else modifier
    val lastIndex = (steps.last() as ProgressStepItem).index
    val currentItem = currentStep as ProgressStepItem
    val currentIndex = currentItem.index
    val stepCount = lastIndex + 1
    val total = stepCount.toFloat()
    val currentNumber = currentIndex + 1
    // Example: lastIndex 4 and current index 2 give a total of 5. With includeCurrent the progress
    // is 3/5 = 0.6, otherwise 2/5 = 0.4. includeCurrentStep defaults to false.
    val progress = if (includeCurrent) currentNumber / total else currentIndex / total
    val bottomPadding = 12f
    val horizontalPadding = 24f
    val columnModifier = androidx.compose.foundation.layout.a.w(
        barModifier, horizontalPadding, 8f, horizontalPadding, bottomPadding
    )

    // Column
    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
        androidx.compose.foundation.layout.c.c, Alignments.start, composerImpl, 0
    )
    val columnKeyHash = composerImpl.P
    val columnLocalMap = composerImpl.m()
    val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
    val constructor = androidx.compose.ui.node.d.b
    val validApplier = composerImpl.a_3 is Applier
    if (!validApplier) {
        androidx.compose.runtime.c.b()
    }
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.m0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.d.f
    u0.b(composerImpl, columnPolicy, setMeasurePolicy)
    val setLocalMap = androidx.compose.ui.node.d.e
    u0.b(composerImpl, columnLocalMap, setLocalMap)
    val setCompositeKeyHash = androidx.compose.ui.node.d.g
    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
        ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
    }
    val setModifier = androidx.compose.ui.node.d.d
    u0.b(composerImpl, columnMaterialized, setModifier)

    // Header row with step title and counter
    val headerModifier = androidx.compose.foundation.layout.a.x(emptyModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
    val startArrangement = androidx.compose.foundation.layout.c.a
    val centerVertically = Alignments.centerVertically
    val headerPolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 0)
    val headerKeyHash = composerImpl.P
    val headerLocalMap = composerImpl.m()
    val headerMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier)
    if (!validApplier) {
        androidx.compose.runtime.c.b()
    }
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.m0()
    }
    u0.b(composerImpl, headerPolicy, setMeasurePolicy)
    u0.b(composerImpl, headerLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.K() != headerKeyHash) {
        ComposeOutlines.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash)
    }
    u0.b(composerImpl, headerMaterialized, setModifier)
    // The weight must be positive; with the constant 1.0 this never throws.
    if (!(1.0f > 0.0)) {
        val message = ComposeOutlines.buildMessage("invalid weight ", 1.0f, "; must be greater than zero")
        throw IllegalArgumentException(message.toString())
    }
    // The title fills the remaining row width, and the counter keeps its own width after it.
    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    composerImpl.Z(-525084932)
    val title = StringResources.stringResource(currentItem.titleRes, composerImpl)
    composerImpl.q(false)
    val titleStyle = ComposeUtils.uiKitTypography(composerImpl).footNoteRegular
    t3.b(
        title, weight, ComposeUtils.uiKitColors(composerImpl).textSecondary, 0L, null, null, null, 0L, null, null,
        0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528
    )
    // The counter is 1-based and does not depend on includeCurrent; the example above shows "3/5".
    val counter = "$currentNumber/$stepCount"
    val counterStyle = ComposeUtils.uiKitTypography(composerImpl).footNoteRegular
    t3.b(
        counter, null, ComposeUtils.uiKitColors(composerImpl).textSecondary, 0L, null, null, null, 0L, null, null,
        0L, 0, false, 0, 0, null, counterStyle, composerImpl, 0, 0, 65530
    )
    composerImpl.q(true)

    // Progress track with filled part
    val trackWidthModifier = w.c(emptyModifier, 1.0f)
    val cornerRadius = 3f
    val clippedTrack = androidx.compose.ui.draw.c.b(trackWidthModifier, RoundedCornerShapes.roundedCornerShape(cornerRadius))
    val trackColor = ComposeUtils.uiKitColors(composerImpl).progressTrack
    val rectangle = Shapes.rectangle
    val trackModifier = androidx.compose.foundation.c.f(clippedTrack, trackColor, rectangle)
    val trackPolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 0)
    val trackKeyHash = composerImpl.P
    val trackLocalMap = composerImpl.m()
    val trackMaterialized = androidx.compose.ui.b.c(composerImpl, trackModifier)
    if (!validApplier) {
        androidx.compose.runtime.c.b()
    }
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.m0()
    }
    u0.b(composerImpl, trackPolicy, setMeasurePolicy)
    u0.b(composerImpl, trackLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.K() != trackKeyHash) {
        ComposeOutlines.updateCompositeKeyHash(trackKeyHash, composerImpl, trackKeyHash, setCompositeKeyHash)
    }
    u0.b(composerImpl, trackMaterialized, setModifier)
    androidx.compose.foundation.layout.f.a(
        androidx.compose.foundation.c.f(
            androidx.compose.ui.draw.c.b(
                w.e(w.c(w.b(emptyModifier, 10f, 0.0f, 2), progress), 6f),
                RoundedCornerShapes.roundedCornerShape(cornerRadius)
            ),
            ComposeUtils.uiKitColors(composerImpl).progressIndicator,
            rectangle
        ),
        composerImpl, 0
    )
    composerImpl.q(true)
    composerImpl.q(true)
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `PetkaTopProgressBarKt$PetkaTopProgressBar$2`(
            steps, currentStep, includeCurrent, barModifier, changed, defaults
        )
    }
}

/**
 * For Spanned input, BulletSpan is replaced using bulletStyle and density, then Annotation spans
 * are replaced using context. The result is shown with links in Colors.defaultLinkColor. Any other
 * CharSequence is shown as a plain string without bulletStyle or onLinkClick. Defaults include
 * 0x1000 overflow 1, 0x2000 softWrap true, 0x4000 maxLines Int.MAX_VALUE, 0x8000 minLines 1 and
 * 0x20000 style from t3.a.
 */
fun SpannedText(
    text: CharSequence,
    modifier: Modifier?,
    bulletStyle: BulletStyle?,
    color: Long,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: Function1<Any?, Unit>?,
    style: TextStyle?,
    onLinkClick: Function1<Any?, Unit>?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(-1252991227)
    val textModifier = if ((defaults and 2) != 0) EmptyModifier.INSTANCE else modifier
    val bullets: BulletStyle?
    val dirty: Int
    if ((defaults and 4) != 0) {
        bullets = DefaultBulletStyle()
        dirty = changed and 0x380.inv()
    } else {
        bullets = bulletStyle
        dirty = changed
    }
    val textColor = if ((defaults and 8) != 0) Colors.unspecified else color
    val textSize = if ((defaults and 0x10) != 0) TextUnits.unspecified else fontSize
    val textFontStyle = if ((defaults and 0x20) != 0) null else fontStyle
    val textFontWeight = if ((defaults and 0x40) != 0) null else fontWeight
    val textFontFamily = if ((defaults and 0x80) != 0) null else fontFamily
    val textLetterSpacing = if ((defaults and 0x100) != 0) TextUnits.unspecified else letterSpacing
    val decoration = if ((defaults and 0x200) != 0) null else textDecoration
    val align = if ((defaults and 0x400) != 0) null else textAlign
    val textLineHeight = if ((defaults and 0x800) != 0) TextUnits.unspecified else lineHeight
    val textOverflow = if ((defaults and 0x1000) != 0) 1 else overflow
    val wrap = if ((defaults and 0x2000) != 0) true else softWrap
    val lines = if ((defaults and 0x4000) != 0) Int.MAX_VALUE else maxLines
    val textMinLines = if ((0x8000 and defaults) != 0) 1 else minLines
    val layoutCallback = if ((0x10000 and defaults) != 0) `SpannedTextKt$SpannedText$1`.INSTANCE else onTextLayout
    val textStyle: TextStyle?
    val dirty1: Int
    if ((0x20000 and defaults) != 0) {
        textStyle = composerImpl.k(t3.a) as TextStyle
        dirty1 = changed1 and 0x1c00000.inv()
    } else {
        textStyle = style
        dirty1 = changed1
    }
    val linkClick = if ((defaults and 0x40000) != 0) null else onLinkClick
    if (text is Spanned) {
        composerImpl.Z(-1167347284)
        val density = composerImpl.k(n.f) as Density
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.Z(1535752836)
        // Rebuilt when density or bullets differ. An omitted bulletStyle creates a new
        // DefaultBulletStyle on every pass.
        val invalid = composerImpl.g(density) or composerImpl.g(bullets)
        var rememberedReplacement = composerImpl.K()
        if (invalid || rememberedReplacement === androidx.compose.runtime.d.a.a) {
            rememberedReplacement = `SpannedTextKt$SpannedText$2$1`(density, bullets)
            composerImpl.j0(rememberedReplacement)
        }
        val bulletReplacement = rememberedReplacement as Function1<*, *>
        composerImpl.q(false)
        // Annotation replacement runs on the output of the bullet replacement, so the order
        // matters.
        val annotated = com.aghajari.compose.text.c.a(
            SpanReplacement.replaceSpans(
                SpanReplacement.replaceSpans(text, BulletSpan::class.java, bulletReplacement),
                Annotation::class.java,
                `SpannedTextKt$SpannedText$3`(context)
            ),
            null, Colors.defaultLinkColor, true, null
        )
        // bulletStyle has no counterpart in the callee, so slots 3-9 of dirty (color to
        // textDecoration) move down one slot. For example, color's slot 3 (bits 10-12) lands in
        // slot 2 (bits 7-9). textAlign, slot 0 of dirty1, moves to slot 9 via shl 27.
        val shifted = dirty shr 3
        val shifted1 = dirty1 shr 3
        com.aghajari.compose.text.a.a(
            annotated, textModifier, textColor, textSize, textFontStyle, textFontWeight, textFontFamily,
            textLetterSpacing, decoration, align, textLineHeight, textOverflow, wrap, lines, textMinLines, null,
            layoutCallback, linkClick, textStyle, composerImpl,
            (dirty and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
                or (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000)
                or (shifted and 0xe000000) or ((dirty1 shl 27) and 0x70000000),
            (shifted1 and 0x1c00000)
                or ((shifted1 and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00)
                    or (shifted1 and 0xe000) or (dirty1 and 0x380000))
                or ((dirty1 shl 3) and 0xe000000),
            32768
        )
        composerImpl.q(false)
    } else {
        composerImpl.Z(-1167344479)
        val plainText = text.toString()
        val shifted = dirty shr 3
        val shifted1 = dirty1 shr 3
        t3.b(
            plainText, textModifier, textColor, textSize, textFontStyle, textFontWeight, textFontFamily,
            textLetterSpacing, decoration, align, textLineHeight, textOverflow, wrap, lines, textMinLines,
            layoutCallback, textStyle, composerImpl,
            (dirty and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
                or (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000)
                or (shifted and 0xe000000) or ((dirty1 shl 27) and 0x70000000),
            (shifted1 and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00)
                or (shifted1 and 0xe000) or (shifted1 and 0x70000) or (shifted1 and 0x380000),
            0
        )
        composerImpl.q(false)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `SpannedTextKt$SpannedText$4`(
            text, textModifier, bullets, textColor, textSize, textFontStyle, textFontWeight, textFontFamily,
            textLetterSpacing, decoration, align, textLineHeight, textOverflow, wrap, lines, textMinLines,
            layoutCallback, textStyle, linkClick, changed, changed1, defaults
        )
    }
}

/**
 * Measures and places text through a custom measure policy built from every text argument. Only
 * textModifier reaches the layout call. Defaults: 0x800 overflow 1, 0x1000 softWrap true, 0x2000
 * maxLines Int.MAX_VALUE, 0x8000 style from t3.a.
 */
fun WrapContentText(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    onTextLayout: Function1<Any?, Unit>?,
    style: TextStyle?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(-1726443673)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val defaultColor = defaults and 4
    if (defaultColor != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(color)) 256 else 128)
    }
    val defaultFontSize = defaults and 8
    if (defaultFontSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(fontSize)) 2048 else 1024)
    }
    val defaultFontStyle = defaults and 0x10
    if (defaultFontStyle != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.g(fontStyle)) 16384 else 8192)
    }
    val defaultFontWeight = defaults and 0x20
    if (defaultFontWeight != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.g(fontWeight)) 131072 else 65536)
    }
    val defaultFontFamily = defaults and 0x40
    if (defaultFontFamily != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.g(fontFamily)) 1048576 else 524288)
    }
    val defaultLetterSpacing = defaults and 0x80
    if (defaultLetterSpacing != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.f(letterSpacing)) 8388608 else 4194304)
    }
    val defaultDecoration = defaults and 0x100
    if (defaultDecoration != 0) {
        dirty = dirty or 0x6000000
    } else if ((0xe000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(textDecoration)) 67108864 else 33554432)
    }
    val defaultAlign = defaults and 0x200
    if (defaultAlign != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.g(textAlign)) 536870912 else 268435456)
    }
    val defaultLineHeight = defaults and 0x400
    // changed1 starts with lineHeight, so dirty1 holds six slots: lineHeight, overflow, softWrap,
    // maxLines, onTextLayout and style.
    var dirty1 = if (defaultLineHeight != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.f(lineHeight)) 4 else 2)
    } else {
        changed1
    }
    val defaultOverflow = defaults and 0x800
    if (defaultOverflow != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(overflow)) 32 else 16)
    }
    val defaultSoftWrap = defaults and 0x1000
    if (defaultSoftWrap != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(softWrap)) 256 else 128)
    }
    val defaultMaxLines = defaults and 0x2000
    if (defaultMaxLines != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.e(maxLines)) 1024 else 2048)
    }
    val defaultOnTextLayout = defaults and 0x4000
    if (defaultOnTextLayout != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.i(onTextLayout)) 8192 else 16384)
    }
    if ((changed1 and 0x70000) == 0) {
        // style gets slot 1 both when defaulted and when the check returns false.
        dirty1 = dirty1 or (if ((defaults and 0x8000) != 0 || !composerImpl.g(style)) 65536 else 131072)
    }
    var textModifier = modifier
    var textColor = color
    var textSize = fontSize
    var textFontStyle = fontStyle
    var textFontWeight = fontWeight
    var textFontFamily = fontFamily
    var textLetterSpacing = letterSpacing
    var decoration = textDecoration
    var align = textAlign
    var textLineHeight = lineHeight
    var textOverflow = overflow
    var wrap = softWrap
    var lines = maxLines
    var layoutCallback = onTextLayout
    var textStyle = style
    // 306783378 (0x12492492) and 74898 (0x12492) need bit 0 clear, all ten slots of dirty at 1 or
    // 3, and all six slots of dirty1 at 1 or 3.
    if ((dirty and 0x5b6db6db) == 306783378 && (0x5b6db and dirty1) == 74898 && composerImpl.y()) {
        composerImpl.S()
    } else {
        composerImpl.U()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.S()
        } else {
            textModifier = if (defaultModifier != 0) EmptyModifier.INSTANCE else modifier
            if (defaultColor != 0) {
                textColor = Colors.unspecified
            }
            textSize = if (defaultFontSize != 0) TextUnits.unspecified else fontSize
            textFontStyle = if (defaultFontStyle != 0) null else fontStyle
            textFontWeight = if (defaultFontWeight != 0) null else fontWeight
            textFontFamily = if (defaultFontFamily != 0) null else fontFamily
            textLetterSpacing = if (defaultLetterSpacing != 0) TextUnits.unspecified else letterSpacing
            decoration = if (defaultDecoration != 0) null else textDecoration
            align = if (defaultAlign != 0) null else textAlign
            textLineHeight = if (defaultLineHeight != 0) TextUnits.unspecified else lineHeight
            textOverflow = if (defaultOverflow != 0) 1 else overflow
            wrap = if (defaultSoftWrap != 0) true else softWrap
            if (defaultMaxLines != 0) {
                lines = Int.MAX_VALUE
            }
            layoutCallback = if (defaultOnTextLayout != 0) `WrapContentTextKt$WrapContentText$1`.INSTANCE else onTextLayout
            textStyle = if ((0x8000 and defaults) != 0) composerImpl.k(t3.a) as TextStyle else style
        }
        composerImpl.r()
        composerImpl.Z(351184009)
        // A change in text or any style argument rebuilds the measure policy. The modifier is not
        // part of this key.
        val invalid = composerImpl.g(text) or composerImpl.f(textColor) or composerImpl.f(textSize) or
            composerImpl.g(textFontStyle) or composerImpl.g(textFontWeight) or composerImpl.g(textFontFamily) or
            composerImpl.f(textLetterSpacing) or composerImpl.g(decoration) or composerImpl.g(align) or
            composerImpl.f(textLineHeight) or composerImpl.e(textOverflow) or composerImpl.h(wrap) or
            composerImpl.e(lines) or composerImpl.g(textStyle) or composerImpl.i(layoutCallback)
        var rememberedMeasure = composerImpl.K()
        if (invalid || rememberedMeasure === androidx.compose.runtime.d.a.a) {
            rememberedMeasure = `WrapContentTextKt$WrapContentText$2$1`(
                text, textColor, textSize, textFontStyle, textFontWeight, textFontFamily, textLetterSpacing,
                decoration, align, textLineHeight, textOverflow, wrap, lines, textStyle, layoutCallback
            )
            composerImpl.j0(rememberedMeasure)
        }
        val measurePolicy = rememberedMeasure as Function2<*, *, *>
        composerImpl.q(false)
        // (dirty shr 3) and 0xe moves the modifier slot (bits 4-6) down to slot 0.
        androidx.compose.ui.layout.d.d(textModifier, measurePolicy, composerImpl, (dirty shr 3) and 0xe, 0)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `WrapContentTextKt$WrapContentText$3`(
            text, textModifier, textColor, textSize, textFontStyle, textFontWeight, textFontFamily,
            textLetterSpacing, decoration, align, textLineHeight, textOverflow, wrap, lines, layoutCallback,
            textStyle, changed, changed1, defaults
        )
    }
}

/**
 * Returns a State built from valueInactive, valueActive and progress. progress starts at 0f on the
 * first pass whatever isActive is, and the effect keyed on isActive receives the target.
 */
fun animatedTextStyleSwitcher(
    isActive: Boolean,
    valueInactive: TextStyle,
    valueActive: TextStyle,
    composer: androidx.compose.runtime.d,
): State {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.Z(-2073932141)
    var rememberedAnimatable = composerImpl.K()
    val empty = androidx.compose.runtime.d.a.a
    if (rememberedAnimatable === empty) {
        rememberedAnimatable = ComposeUtils.animatableOf(0.0f)
        composerImpl.j0(rememberedAnimatable)
    }
    val progress = rememberedAnimatable as androidx.compose.animation.core.a
    val targetChanged = composerImpl.g(progress.e())
    var rememberedState = composerImpl.K()
    // valueInactive and valueActive are captured when the state is built. They are not part of the
    // rebuild condition.
    if (targetChanged || rememberedState === empty) {
        rememberedState = r0.d(
            `AnimationsKt$animatedTextStyleSwitcher$textStyleState$1$1`(valueInactive, valueActive, progress)
        )
        composerImpl.j0(rememberedState)
    }
    val textStyleState = rememberedState as State
    Effects.launchedEffect(isActive, `AnimationsKt$animatedTextStyleSwitcher$1`(progress, isActive, null), composerImpl)
    composerImpl.q(false)
    return textStyleState
}

/**
 * Resources.getText keeps the styling spans of the resource, which getString drops.
 */
fun getResourceText(resId: Int, composer: androidx.compose.runtime.d): CharSequence {
    val localContext = AndroidCompositionLocals_androidKt.b
    return ((composer as androidx.compose.runtime.e).k(localContext) as Context).resources.getText(resId)
}

/**
 * Turns the styled text into HTML, inserts the arguments with String.format, and parses the result
 * back into spans, so styling survives formatting. Format specifiers must come through Html.toHtml
 * unchanged for String.format to see them.
 */
fun getFormattedResourceText(resId: Int, arguments: Array<Any?>, composer: androidx.compose.runtime.d): CharSequence {
    // String arguments are HTML-escaped before being inserted into the styled resource text
    val escapedArguments = ArrayList<Any?>(arguments.size)
    for (argument in arguments) {
        var value = argument
        if (value is String) {
            // Example: "a<b & c" becomes "a&lt;b &amp; c", which fromHtml turns back into the
            // literal characters rather than markup. Numbers and other non-String arguments pass
            // through unchanged.
            value = TextUtils.htmlEncode(value)
        }
        escapedArguments.add(value)
    }
    val formatArguments = escapedArguments.toTypedArray()
    val localContext = AndroidCompositionLocals_androidKt.b
    val text = ((composer as androidx.compose.runtime.e).k(localContext) as Context).resources.getText(resId)
    val html = Html.toHtml(SpannedString(text), 63)
    // Uses the default locale. A specifier without a matching argument throws
    // MissingFormatArgumentException.
    val formatted = String.format(html, *formatArguments)
    val spanned = Html.fromHtml(formatted, 63)
    // trim removes leading and trailing whitespace, including line breaks the HTML round trip adds
    // around paragraphs.
    return spanned.trim()
}
