/*
 * Draws the activation success card from a DialogInfo: the icon, title and text appear only when
 * set, and the confirm button is always present. Each text is a TextResource that the private text
 * helper turns into a string, choosing a plain or a plural resource.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.DialogInfo
import app.core.PluralStringResource
import app.core.StringResource
import app.core.TextResource
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/** The success dialog's card: the icon if any, the title and text, and the confirm button that dismisses it. */
@Composable
internal fun ActivationSuccessDialogBody(dialogInfo: DialogInfo, onDismiss: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(containerColor = UiKitTheme.colors.dialogBackground),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description, so accessibility services treat it as
            // decorative.
            dialogInfo.iconId?.let { Image(painter = painterResource(it), contentDescription = null) }
            dialogInfo.title?.let {
                Text(text = text(it), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            }
            // The body text sits 8 dp under the title; with no title it still keeps that top
            // padding.
            dialogInfo.text?.let {
                Text(text = text(it), modifier = Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
            }
            // The only control on the card; clicking it calls onDismiss and nothing else.
            TextButton(onClick = onDismiss) { Text(text(dialogInfo.confirmButtonTextId)) }
        }
    }
}

/**
 * The when has no else branch, so it compiles only while StringResource and PluralStringResource
 * are the sole TextResource kinds; for a plural, count picks the form and args fill the
 * placeholders, so count 3 with args [3] takes the English other form with 3 filled in.
 */
@Composable
private fun text(resource: TextResource): String = when (resource) {
    is StringResource -> stringResource(resource.textResourceId)
    is PluralStringResource -> pluralStringResource(resource.textResourceId, resource.count, *resource.args.toTypedArray())
}
