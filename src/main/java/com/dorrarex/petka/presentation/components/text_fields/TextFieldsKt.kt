/*
 * Draws outlined text fields from the theme's colors and typography. Each field is a
 * BasicTextField whose decoration box adds the border, labels, hint and optional buttons around
 * the inner text. Focus, read from the interaction source, drives animated border width, border
 * color and label style. The caller owns the text: edits reach it through onValueChange only if
 * they fit maxLength. PhoneNumberField wraps the single-line field, adding a phone keyboard, an
 * error caption and a lost-focus callback.
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.animateTextStyleAsState
import com.dorrarex.platform.components.uikit.compose.theme.KasperskyTheme
import app.core.PhoneNumberVisualTransformation

/**
 * Single-line field with a floating label. The label and the expanded label are drawn on top of
 * each other and cross-fade by alpha. A mask hint shows while the label is raised and there is no
 * value. A clear button appears when isClearable is set and there is text. A null value is shown
 * as empty text.
 */
@Composable
fun KasperskyOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String?,
    onValueChange: (String) -> Unit,
    labelText: String? = null,
    expandedLabel: String? = null,
    mask: String? = null,
    isError: Boolean = false,
    isClearable: Boolean = false,
    isEditable: Boolean = true,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
) {
    // Focus is read from the shared interaction source, so a caller passing its own source sees
    // the same focus that drives the animations here.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The label moves up while the field is focused or shows a value or a mask
    val isFlyingLabel = isFocused ||
        (!value.isNullOrEmpty() && !labelText.isNullOrEmpty()) ||
        (!mask.isNullOrEmpty() && !labelText.isNullOrEmpty())

    // The clear button depends on the raw value, not on focus, so it stays visible on an unfocused
    // field that holds text.
    val showClearButton = isClearable && !value.isNullOrEmpty()

    val containerShape = RoundedCornerShape(8)

    // Text color and cursor color follow enabled only; isEditable does not change the colors.
    val textColor = if (!enabled) KasperskyTheme.colors.onSurface300 else KasperskyTheme.colors.textPrimary

    val secondaryColor = if (!enabled) KasperskyTheme.colors.onSurface300 else KasperskyTheme.colors.neutralSurface300

    // Animates between bodyL when the label rests inside the field and captionL when it is raised.
    // Both label Texts share this style, so they shrink together.
    val labelTextStyle by animateTextStyleAsState(
        isFlyingLabel,
        KasperskyTheme.typography.bodyL,
        KasperskyTheme.typography.captionL
    )

    // With an expanded label the raised state shows it instead of the regular label
    val labelAlpha = if (!expandedLabel.isNullOrEmpty() && isFlyingLabel) 0f else 1f

    // Color priority is disabled, then error, then the neutral default. A disabled field in error
    // therefore shows the disabled color.
    val labelTargetColor = when {
        !enabled -> KasperskyTheme.colors.onSurface300
        isError -> KasperskyTheme.colors.destructive
        else -> KasperskyTheme.colors.neutralSurface300
    }

    // Multiplying by labelAlpha fades the regular label out. With an expanded label set and the
    // label raised, labelAlpha is 0, so the target alpha is 0. Otherwise the theme color's alpha
    // is kept.
    val labelColor by animateColorAsState(
        targetValue = labelTargetColor.copy(alpha = labelTargetColor.alpha * labelAlpha),
        label = "labelColor"
    )

    val flyingLabelTargetColor = when {
        !enabled -> KasperskyTheme.colors.onSurface300
        isError -> KasperskyTheme.colors.destructive
        else -> KasperskyTheme.colors.neutralSurface300
    }

    // Uses 1 - labelAlpha, the complement of the regular label's factor, so exactly one of the two
    // stacked labels is visible at a time. With labelAlpha 0 the expanded label gets full theme
    // alpha. With labelAlpha 1 it is transparent.
    val flyingLabelColor by animateColorAsState(
        targetValue = flyingLabelTargetColor.copy(alpha = (1f - labelAlpha) * flyingLabelTargetColor.alpha),
        label = "flyingLabelColor"
    )

    // The border thickens from 1dp to 2dp while focused, animated rather than switched.
    val borderWidthAnimatable by animateDpAsState(
        targetValue = if (isFocused) 2.dp else 1.dp,
        label = "borderWidth"
    )

    // Border color priority is disabled, then error, then focused, then the outline default. An
    // error stays red even while focused.
    val lineColor by animateColorAsState(
        targetValue = when {
            !enabled -> KasperskyTheme.colors.onSurfaceDisabled
            isError -> KasperskyTheme.colors.destructive
            isFocused -> KasperskyTheme.colors.accentPrimary
            else -> KasperskyTheme.colors.neutralOutline500
        },
        label = "borderColor"
    )

    BasicTextField(
        value = value ?: "",
        onValueChange = { newValue ->
            if (newValue.length <= maxLength) {
                // An edit that would push the text past maxLength is dropped entirely, not
                // truncated. For example, with maxLength 10, pasting into 8 characters to make 12
                // leaves the value at 8. The length checked is the raw text, before any visual
                // transformation.
                onValueChange(newValue)
            }
        },
        modifier = modifier
            .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)
            .testTag("KasperskyOutlinedTextField_textInput"),
        enabled = isEditable && enabled,
        textStyle = KasperskyTheme.typography.bodyL.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .border(width = borderWidthAnimatable, color = lineColor, shape = containerShape)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the label and text column take all the width left after the
                // clear button and trailing icon.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp)
                ) {
                    // The two labels share one Box so they overlap in place, and the color
                    // animations cross-fade between them.
                    Box {
                        if (!labelText.isNullOrEmpty()) {
                            Text(
                                text = labelText,
                                color = labelColor,
                                style = labelTextStyle,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // Shown only when set. It becomes visible through flyingLabelColor when
                        // the label is raised.
                        if (!expandedLabel.isNullOrEmpty()) {
                            Text(
                                text = expandedLabel,
                                color = flyingLabelColor,
                                style = labelTextStyle,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    Box {
                        // The mask hint needs three things: the label is raised, the value is
                        // empty, and a mask is set. When labelText is non-empty, a mask alone
                        // raises the label, so the hint is visible even without focus.
                        if (isFlyingLabel && value.isNullOrEmpty() && !mask.isNullOrEmpty()) {
                            Text(
                                text = mask,
                                color = secondaryColor,
                                style = KasperskyTheme.typography.bodyL
                            )
                        }
                        // The inner text is drawn after the mask in the same Box, so typed text
                        // overlays the hint's position.
                        innerTextField()
                    }
                }
                if (showClearButton) {
                    // Clearing calls onValueChange with an empty string directly, skipping the
                    // maxLength check. An empty string always fits.
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = null,
                            tint = secondaryColor
                        )
                    }
                }
                // The trailing icon is placed after the clear button, at the far end of the row.
                trailingIcon?.invoke()
            }
        }
    )
}

/**
 * Multiline variant with a label always in caption style, a border around the label and text only,
 * and optional supporting text below the border. It has no disabled colors and no clear button.
 */
@Composable
fun KasperskyOutlinedMultilineTextField(
    modifier: Modifier = Modifier,
    value: String?,
    onValueChange: (String) -> Unit,
    labelText: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val isFocused by interactionSource.collectIsFocusedAsState()

    val containerShape = RoundedCornerShape(8)

    // The same color is used for the label and the supporting text, so an error turns both to the
    // destructive color.
    val labelColor by animateColorAsState(
        targetValue = if (isError) KasperskyTheme.colors.destructive else KasperskyTheme.colors.neutralSurface300,
        label = "borderColor"
    )

    val borderWidthAnimatable by animateDpAsState(
        targetValue = if (isFocused) 2.dp else 1.dp,
        label = "borderWidth"
    )

    // Border color priority is error, then focused, then the outline default, with no disabled
    // case.
    val lineColor by animateColorAsState(
        targetValue = when {
            isError -> KasperskyTheme.colors.destructive
            isFocused -> KasperskyTheme.colors.accentPrimary
            else -> KasperskyTheme.colors.neutralOutline500
        },
        label = "borderColor"
    )

    BasicTextField(
        value = value ?: "",
        onValueChange = { newValue ->
            if (newValue.length <= maxLength) {
                // The same reject-whole-edit rule as the single-line field: an edit longer than
                // maxLength is ignored.
                onValueChange(newValue)
            }
        },
        modifier = modifier.testTag("KasperskyOutlinedTextField_textInput"),
        enabled = enabled,
        textStyle = KasperskyTheme.typography.bodyL,
        singleLine = false,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(KasperskyTheme.colors.textPrimary),
        decorationBox = { innerTextField ->
            Column {
                // The border wraps only this inner column, so the supporting text below sits
                // outside the outline.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(width = borderWidthAnimatable, color = lineColor, shape = containerShape)
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    if (!labelText.isNullOrEmpty()) {
                        Text(
                            text = labelText,
                            color = labelColor,
                            style = KasperskyTheme.typography.captionL,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    innerTextField()
                }
                // Rendered outside the bordered column with matching horizontal padding, so it
                // lines up with the text inside the border.
                if (!supportingText.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = supportingText,
                        color = labelColor,
                        style = KasperskyTheme.typography.captionL,
                    )
                }
            }
        }
    )
}

/**
 * Phone input built on the single-line field. It uses a phone keyboard,
 * PhoneNumberVisualTransformation by default, a red error caption under the field, and
 * onFocusLost, which fires only after the field has once held focus.
 */
@Composable
fun PhoneNumberField(
    value: String?,
    onPhoneNumberChanged: (String) -> Unit,
    label: String,
    expandedLabel: String,
    isError: Boolean,
    onFocusLost: () -> Unit,
    errorLabel: String,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = PhoneNumberVisualTransformation(),
    imeAction: ImeAction = ImeAction.Unspecified,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The caller's IME action is combined with the phone keyboard type here. Any other keyboard
    // options are not exposed.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = imeAction)

    // Remembered across recompositions. It stays true once set, so every later focus loss calls
    // onFocusLost.
    var wasFocused by remember { mutableStateOf(false) }

    Column(modifier = modifier) {

        // The focus modifier goes to the inner field, while the caller's modifier wraps the whole
        // column including the error caption.
        KasperskyOutlinedTextField(
            modifier = Modifier.onFocusChanged { state ->
                if (state.hasFocus) wasFocused = true else if (wasFocused) onFocusLost()
            },
            value = value,
            onValueChange = { text -> onPhoneNumberChanged(text) },
            labelText = label,
            expandedLabel = expandedLabel,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
        )

        // The error caption is shown only while isError is set. It uses the same destructive color
        // as the field's error border and label.
        if (isError) {
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                text = errorLabel,
                style = KasperskyTheme.typography.captionL,
                color = KasperskyTheme.colors.destructive,
            )
        }
    }
}
