/*
 * Draws the welcome screen's static body: an illustration above a headline and a supporting line,
 * all centred within the padding the caller passes in. It reads only that padding, drawables,
 * strings and the theme, holding no state or callbacks.
 */
package com.dorrarex.petka.presentation.frw.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image

@Composable
internal fun WelcomeScreenFirstLambda(innerPadding: PaddingValues) {
    // The caller's padding is applied before the 24dp side margin, so the margin sits inside it;
    // fillMaxSize comes last, so the box fills what space remains.
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = 24.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The column's own Center alignment overrides the box's TopStart, centring the content
        // both ways.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_welcome_screen)
            )
            // 24dp separates the image from the headline, while a tighter 8dp keeps the two texts
            // grouped.
            Spacer(modifier = Modifier.height(24.dp))
            // The test tag lets UI tests find the headline; the subtext below carries none.
            Text(
                text = stringResource(R.string.frw_welcome_text),
                modifier = Modifier.testTag("WelcomeScreen_headerText"),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.frw_welcome_subtext),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
