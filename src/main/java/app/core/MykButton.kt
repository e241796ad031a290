/*
 * Draws the wizard's primary button in the auth theme's primary colour with a single text label.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The wizard's main button; [textPadding] null keeps the button's own content padding. */
@Composable
fun MykButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle,
    textPadding: PaddingValues? = null,
    textAlign: TextAlign? = null,
) {
    // Only the container colour is overridden. Every other colour, including the disabled ones,
    // comes from ButtonDefaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = AuthTheme.colors.primary),
        contentPadding = textPadding ?: ButtonDefaults.ContentPadding,
    ) {
        // A null textAlign leaves the alignment to the given style.
        Text(text = text, style = style, textAlign = textAlign)
    }
}
