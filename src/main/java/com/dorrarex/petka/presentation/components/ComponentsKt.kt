package com.dorrarex.petka.presentation.components

import android.content.Context
import android.text.Annotation
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.core.AdaptiveBottomDialogDefaults
import app.core.BulletLiBehaviour
import app.core.LiBehaviour
import app.core.DeviceSizes
import app.core.ProgressStep
import app.core.ProgressStepItem
import com.aghajari.compose.text.AnnotatedText
import com.aghajari.compose.text.ContentAnnotatedString
import com.aghajari.compose.text.asAnnotatedString
import com.aghajari.compose.text.fromHtml
import com.aghajari.compose.text.replaceSpans
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows content in a centered dialog on large screens and in a bottom sheet otherwise. An omitted
 * dialogSizeFraction is 0.4.
 */
@Composable
fun AdaptiveBottomDialog(
    onDismissRequest: () -> Unit = {},
    sheetState: PetKaBottomSheetState = rememberPetKaBottomSheetState(),
    sheetContentPadding: PaddingValues = AdaptiveBottomDialogDefaults.sheetContentPadding,
    dialogContentPadding: PaddingValues = AdaptiveBottomDialogDefaults.dialogContentPadding,
    dialogWidth: Float = AdaptiveBottomDialogDefaults.dialogWidth,
    dialogSizeFraction: Float = 0.4f,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Large screens get a centered dialog, others a bottom sheet
    if (DeviceSizes.isLargeScreen()) {
        // The dialog path uses only sizeFraction, width and dialogPadding. state and
        // sheetPadding are ignored here.
        Dialog(onDismissRequest = onDismissRequest) {
            Column(
                modifier = Modifier
                    .width(dialogWidth.dp)
                    .fillMaxWidth(dialogSizeFraction)
                    .clip(RoundedCornerShape(24.dp))
                    .background(LocalUiKitColors.current.dialogBackground)
                    .padding(dialogContentPadding),
                content = content,
            )
        }
    } else {
        // The sheet path uses only state and sheetPadding.
        PetKaBottomSheetDialog(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.bottomSheetModifier(),
            sheetState = sheetState,
            contentPadding = sheetContentPadding,
            content = content,
        )
    }
}

/**
 * Shows count in a badge with 6 horizontal and 2 vertical padding.
 */
@Composable
fun Badge(
    count: Int,
    contentColor: Color = LocalUiKitColors.current.contentOnFill,
    containerColor: Color = LocalUiKitColors.current.notificationBadge,
    modifier: Modifier = Modifier,
) {
    val horizontalPadding = 6f
    val verticalPadding = 2f
    BadgeContent(
        containerColor,
        PaddingValues(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp),
        modifier,
    ) {
        Text(
            text = count.toString(),
            color = contentColor,
            style = LocalUiKitTypography.current.captionSemiBold,
        )
    }
}

/**
 * Same as Badge, but shows text and uses 4 horizontal padding instead of 6.
 */
@Composable
fun BadgeWithText(
    text: String,
    contentColor: Color = LocalUiKitColors.current.contentOnFill,
    containerColor: Color = LocalUiKitColors.current.notificationBadge,
    modifier: Modifier = Modifier,
) {
    val horizontalPadding = 4f
    val verticalPadding = 2f
    BadgeContent(
        containerColor,
        PaddingValues(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp),
        modifier,
    ) {
        Text(
            text = text,
            color = contentColor,
            style = LocalUiKitTypography.current.captionSemiBold,
        )
    }
}

/**
 * A box on containerColor that centers content inside contentPadding.
 */
@Composable
fun BadgeContent(
    containerColor: Color,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(percent = 4))
            .background(containerColor)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Hosts content in a FullScreenLayout built from the current View and the parent composition.
 */
@Composable
fun FullScreenPopup(
    onBackHandler: () -> Unit,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    // The layout is built on the first pass only and then reused. onBackHandler and the
    // content value are the ones current at that moment.
    val popupLayout = remember {
        FullScreenLayout(view, onBackHandler, parentComposition) { currentContent() }
    }
    DisposableEffect(popupLayout) {
        // Each run of the effect adds the layout to the window with its own layoutParams.
        popupLayout.windowManager.addView(popupLayout, popupLayout.layoutParams)
        onDispose {
            popupLayout.disposeComposition()
            popupLayout.windowManager.removeViewImmediate(popupLayout)
        }
    }
}

/**
 * Shows the raw resource textRes (HTML) as annotated text in two steps: the text is read off the
 * main thread, then parsed with links in the theme's link colour. Nothing is drawn until both have
 * run. Defaults: style footNoteRegular, color textPrimary, textAlign Justify.
 */
@Composable
fun HtmlText(
    textRes: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalUiKitTypography.current.footNoteRegular,
    color: Color = LocalUiKitColors.current.textPrimary,
    textAlign: TextAlign = TextAlign.Justify,
) {
    val context = LocalContext.current
    val sourceText = rememberSaveable { mutableStateOf<String?>(null) }
    val annotatedText = remember { mutableStateOf<ContentAnnotatedString?>(null) }
    val linkColor = LocalUiKitColors.current.link
    // Keyed on textRes, so the text is read again whenever the resource changes.
    LaunchedEffect(textRes) {
        sourceText.value = withContext(Dispatchers.IO) {
            context.resources.openRawResource(textRes).bufferedReader(Charsets.UTF_8).use { it.readText() }
        }
    }
    // Keyed on the current source string, so this step runs again each time the loaded text
    // changes.
    LaunchedEffect(sourceText.value) {
        // A null source leaves the annotated text null instead of parsing anything.
        annotatedText.value = sourceText.value?.fromHtml(linkColor = linkColor)
    }
    // annotatedText starts as null, and nothing is drawn until it holds a value.
    val annotated = annotatedText.value
    if (annotated != null) {
        AnnotatedText(
            text = annotated,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            style = style,
        )
    }
}

/**
 * The defaults are modifier, contentDescription (null), alignment (center), contentScale (fit),
 * alpha (1) and colorFilter (none). painter has no default.
 */
@Composable
fun Image(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    androidx.compose.foundation.Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * The button content runs with an unspecified minimum interactive size (NaN dp). Only modifier has
 * a default.
 */
@Composable
fun PetKaTextButton(
    text: CharSequence,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            contentPadding = PaddingValues(16.dp, 11.dp, 16.dp, 11.dp),
        ) {
            // Button label: the text drawn in the foot note style and the secondary color
            SpannedText(
                text = text,
                color = LocalUiKitColors.current.secondary,
                style = LocalUiKitTypography.current.footNoteSemiBold,
            )
        }
    }
}

/**
 * A header row with the current step's title and an "n/total" counter, placed above a rounded
 * track with a filled part. steps must not be empty, since steps.last() throws
 * NoSuchElementException. The total is the last item's index + 1, not steps.size, so indices are
 * expected to run 0 to n-1.
 */
@Composable
fun PetkaTopProgressBar(
    steps: List<ProgressStep>,
    currentStep: ProgressStep,
    includeCurrentStep: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val lastIndex = (steps.last() as ProgressStepItem).index
    val currentItem = currentStep as ProgressStepItem
    val currentIndex = currentItem.index
    val stepCount = lastIndex + 1
    val total = stepCount.toFloat()
    val currentNumber = currentIndex + 1
    // Example: lastIndex 4 and current index 2 give a total of 5. With includeCurrent the progress
    // is 3/5 = 0.6, otherwise 2/5 = 0.4. includeCurrentStep defaults to false.
    val progress = if (includeCurrentStep) currentNumber / total else currentIndex / total
    val bottomPadding = 12f
    val horizontalPadding = 24f
    Column(
        modifier = modifier.padding(horizontalPadding.dp, 8.dp, horizontalPadding.dp, bottomPadding.dp),
    ) {
        // Header row with step title and counter
        Row(
            modifier = Modifier.padding(bottom = bottomPadding.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title fills the remaining row width, and the counter keeps its own width after it.
            Text(
                text = stringResource(currentItem.titleRes),
                modifier = Modifier.weight(1.0f),
                color = LocalUiKitColors.current.textSecondary,
                style = LocalUiKitTypography.current.footNoteRegular,
            )
            // The counter is 1-based and does not depend on includeCurrent; the example above shows "3/5".
            Text(
                text = "$currentNumber/$stepCount",
                color = LocalUiKitColors.current.textSecondary,
                style = LocalUiKitTypography.current.footNoteRegular,
            )
        }
        // Progress track with filled part
        val cornerRadius = 3f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius.dp))
                .background(LocalUiKitColors.current.border),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .widthIn(min = 10.dp)
                    .fillMaxWidth(progress)
                    .height(6.dp)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .background(LocalUiKitColors.current.progressIndicator),
            )
        }
    }
}

/**
 * For Spanned input, BulletSpan is replaced using bulletStyle and density, then Annotation spans
 * are replaced using context. The result is shown with links in the theme's link colour. Any other
 * CharSequence is shown as a plain string without bulletStyle or onLinkClick.
 */
@Composable
fun SpannedText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    bulletStyle: LiBehaviour = BulletLiBehaviour(),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onLinkClick: ((String) -> Unit)? = null,
) {
    if (text is Spanned) {
        val density = LocalDensity.current
        val context = LocalContext.current
        // Rebuilt when density or bullets differ.
        val bulletReplacement = remember(density, bulletStyle) {
            SpannedTextBulletSpanFactory(density, bulletStyle)
        }
        // Annotation replacement runs on the output of the bullet replacement, so the order
        // matters.
        val annotated = text
            .replaceSpans(BulletSpan::class.java, replacement = bulletReplacement)
            .replaceSpans(Annotation::class.java, replacement = SpannedTextFontSpanFactory(context))
            .asAnnotatedString(linkColor = LocalUiKitColors.current.link)
        AnnotatedText(
            annotated, modifier, color, fontSize, fontStyle, fontWeight, fontFamily,
            letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            onTextLayout = onTextLayout, onURLClick = onLinkClick, style = style,
        )
    } else {
        Text(
            text.toString(), modifier, color, fontSize, fontStyle, fontWeight, fontFamily,
            letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            onTextLayout, style,
        )
    }
}

/**
 * Measures and places text through a custom measure policy built from every text argument: the
 * text is as wide as its widest line.
 */
@Composable
fun WrapContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // A change in text or any style argument rebuilds the measure policy. The modifier is not
    // part of this key.
    val measurePolicy = remember(
        text, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, style, onTextLayout,
    ) {
        WrapContentTextLayout(
            text, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, style, onTextLayout,
        )
    }
    SubcomposeLayout(modifier, measurePolicy)
}

/**
 * Returns a State built from valueInactive, valueActive and progress. progress starts at 0f on the
 * first pass whatever isActive is, and the effect keyed on isActive animates it to the target.
 */
@Composable
fun animatedTextStyleSwitcher(
    isActive: Boolean,
    valueInactive: TextStyle,
    valueActive: TextStyle,
): State<TextStyle> {
    val progress = remember { Animatable(0.0f) }
    // valueInactive and valueActive are captured when the state is built. They are part of the
    // rebuild condition.
    val textStyleState = remember(progress.targetValue, valueInactive, valueActive) {
        derivedStateOf { lerp(valueInactive, valueActive, progress.value) }
    }
    LaunchedEffect(isActive) {
        progress.animateTo(if (isActive) 1f else 0f)
    }
    return textStyleState
}

/**
 * Resources.getText keeps the styling spans of the resource, which getString drops.
 */
@Composable
fun getResourceText(resId: Int): CharSequence {
    return LocalContext.current.resources.getText(resId)
}

/**
 * Turns the styled text into HTML, inserts the arguments with String.format, and parses the result
 * back into spans, so styling survives formatting. Format specifiers must come through Html.toHtml
 * unchanged for String.format to see them.
 */
@Composable
fun getFormattedResourceText(resId: Int, vararg arguments: Any?): CharSequence {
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
    val text = LocalContext.current.resources.getText(resId)
    val html = Html.toHtml(SpannedString(text), 63)
    // Uses the default locale. A specifier without a matching argument throws
    // MissingFormatArgumentException.
    val formatted = String.format(html, *formatArguments)
    val spanned = Html.fromHtml(formatted, 63)
    // trim removes leading and trailing whitespace, including line breaks the HTML round trip adds
    // around paragraphs.
    return spanned.trim()
}
