/*
 * Shows the third-party code notice, HTML text loaded from a raw resource, in a top-start column.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.HtmlText

@Composable
internal fun ThirdPartyCodeBody(innerPadding: PaddingValues) {
    // The caller's innerPadding is applied first and the fixed inset is added inside it, so the
    // two add up. For example, 16dp of start padding becomes 40dp.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth lets the text span the column width inside both paddings.
        HtmlText(
            textRes = R.raw.third_party_code,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
