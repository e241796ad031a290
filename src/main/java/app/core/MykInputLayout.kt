/*
 * Wraps the uikit's extended outlined text field into the wizard's single-line input, deriving the
 * error state, password masking, toggle icon and focus hook from its parameters. The caller holds
 * both the text and the password flag; the field only reports edits and toggle taps back.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.dorrarex.platform.components.uikit.compose.widgets.extendedOutlinedTextField

/**
 * The wizard's input field: [hint] as its label, [errorText] (when not null) marks it wrong and shows
 * under it; in [passwordMode] the text is hidden and [onClickToggleIcon] shows or hides it.
 */
@Composable
fun MykInputLayout(
    value: String,
    hint: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    interactionSource: MutableInteractionSource? = null,
    focusRequester: FocusRequester? = null,
    passwordMode: Boolean = false,
    onClickToggleIcon: (() -> Unit)? = null,
    onKeyboardDoneAction: () -> Unit = {},
) {
    // The focus requester is attached only when one is given. isError is true exactly when
    // errorText is non-null, so an empty string still marks the field wrong. Any IME action, not
    // only Done, runs onKeyboardDoneAction.
    extendedOutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        label = { Text(hint) },
        trailingIcon = onClickToggleIcon?.let { toggle ->
            {
                // The trailing button exists only when onClickToggleIcon is given. With null, no
                // icon is drawn, even in password mode.
                IconButton(onClick = toggle) {
                    // The icon follows passwordMode: Lock while the text is hidden, Face while it
                    // is shown. The null contentDescription gives it no spoken label.
                    Icon(if (passwordMode) Icons.Filled.Lock else Icons.Filled.Face, contentDescription = null)
                }
            }
        },
        isError = errorText != null,
        errorText = errorText,
        visualTransformation = if (passwordMode) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onKeyboardDoneAction() }),
        singleLine = true,
        interactionSource = interactionSource,
    )
}
