/*
 * Shows a notice that the agreements have changed. The scaffold body holds a centered title and a
 * description, and the bottom bar holds a tappable link line above a full-width continue button.
 * Tapping the link passes the address attached to the link text to onLinkClick, and the button
 * calls onContinueClick. The screen keeps no state and leaves all navigation to its caller.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.systemBarsPadding

@Composable
fun AgreementsUpdatedScreen(
  onLinkClick: (link: String) -> Unit,
  onContinueClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // System bar insets apply first, then 24dp on each side. The bottom bar's column adds 8dp more,
  // so its link and button sit 32dp in from each edge.
  Scaffold(
    modifier = modifier
      .systemBarsPadding()
      .padding(horizontal = 24.dp),
    bottomBar = {
      Column(
        modifier = Modifier.padding(horizontal = 8.dp)
      ) {
        // The annotated string is rebuilt on every recomposition. Its single annotation runs from
        // index 0 to length, so every character of the link text carries the same address.
        val annotatedDuApa =
          AnnotatedString.Builder(stringResource(R.string.agreements_updated_screen_link))
            .apply {
              addStringAnnotation(
                "Du Apa URL",
                "https://documents.example/agreements-update.pdf",
                0, length
              )
            }
            .toAnnotatedString()
        // ClickableText reports the character offset that was tapped. Because the one annotation
        // covers every offset, looking it up at that offset finds it, and its item (the address)
        // is what reaches onLinkClick.
        ClickableText(modifier = Modifier.padding(bottom = 16.dp),
          text = annotatedDuApa,
          style = MaterialTheme.typography.bodyMedium
            .copy(
              fontWeight = FontWeight.W500,
              textAlign = TextAlign.Center
            ),
          onClick = {
            onLinkClick(annotatedDuApa.getStringAnnotations(start = it, end = it).first().item)
          }
        )
        // Continuing is left entirely to the caller; the screen does not record that the
        // agreements were accepted.
        Button(
          modifier = Modifier.fillMaxWidth(),
          onClick = onContinueClick
        ) {
          Text(text = stringResource(R.string.agreements_updated_screen_button_title))
        }
      }
    },
    content = {
      Column(
        modifier = modifier.padding(it).padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center
      ) {
        // The title is centered, with 16dp above and below it, separating it from the left-aligned
        // description that follows.
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
          text = stringResource(R.string.agreements_updated_screen_title),
          style = MaterialTheme.typography.headlineSmall
            .copy(textAlign = TextAlign.Center),
          color = MaterialTheme.colorScheme.onBackground
        )
        Text(
          text = stringResource(R.string.agreements_updated_screen_description),
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant
        )
      }
    }
  )
}
