/*
 * Shows a progress dialog during activation: a dialog window holds a full-width rounded card with
 * a spinner above centred message text.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/** The activation's progress: a spinner above [message], in a dialog the user cannot leave unless [onDismissRequest] lets them. */
@Composable
internal fun ProgressDialog(
    message: String,
    onDismissRequest: () -> Unit = {},
) {
    // The default onDismissRequest does nothing, so back presses and outside taps leave the dialog
    // open until the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = UiKitTheme.colors.dialogBackground),
            shape = RoundedCornerShape(16.dp),
        ) {
            // The 24 dp padding frames the content inside the card, and horizontal centring keeps
            // the spinner over the middle of the message.
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
                // The message is centred and pushed 24 dp below the 40 dp spinner.
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = message,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
