package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.o3
import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.Bound
import app.core.BoundsSpec
import app.core.InteractionSource
import app.core.KeyboardActions
import app.core.Modifier2
import app.core.TextStyle
import app.core.VisualTransformation

/**
 * Holds every argument of one extendedOutlinedTextField call so that the same call can be run
 * again with identical inputs.
 */
internal class ExtendedOutlinedTextFieldUpdate(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier2?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle?,
    private val label: ((d, Int) -> Unit)?,
    private val placeholder: ((d, Int) -> Unit)?,
    private val leadingIcon: ((d, Int) -> Unit)?,
    private val trailingIcon: ((d, Int) -> Unit)?,
    private val isError: Boolean,
    private val errorText: String?,
    private val visualTransformation: VisualTransformation?,
    private val keyboardOptions: BoundsSpec?,
    private val keyboardActions: KeyboardActions?,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val interactionSource: InteractionSource?,
    private val shape: Bound?,
    private val colors: o3?,
    private val _changed: Int,
    private val _changed1: Int,
    private val _changed2: Int,
    private val _default: Int,
) : Function2<d, Int, Unit> {
    /**
     * The incoming p2 is ignored; only the stored flags are passed on.
     */
    override fun invoke(p1: d, p2: Int) {
        // The flag names shift by one: _changed feeds _changed1, _changed1 feeds _changed2 and
        // _changed2 feeds _changed3. Only the first gets bit 0x1 before packing, e.g. 0x10 becomes
        // 0x11. _default passes through unchanged. Keep this order when parameters change.
        extendedOutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            errorText = errorText,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
            p = p1,
            _changed1 = BitPacking.packBits(_changed or 0x1),
            _changed2 = BitPacking.packBits(_changed1),
            _changed3 = BitPacking.packBits(_changed2),
            _default = _default,
        )
    }
}
