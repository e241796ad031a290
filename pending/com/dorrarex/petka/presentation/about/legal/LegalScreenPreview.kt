/*
 * A preview that renders LegalScreen with the legal title and four sample items, where every
 * click, back and exit handler is empty or null.
 */
package com.dorrarex.petka.presentation.about.legal

import androidx.compose.runtime.Composer
import com.dorrarex.petka.R
import app.core.StringResources

fun LegalScreenPreview(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: reuse the previous output
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
        return
    }
    // After the named arguments, the composer, change bits and default bits follow in that order,
    // as LegalContent's own signature does.
    LegalScreen(
        title = StringResources.stringResource(R.string.about_legal_item_text, composer),
        items = listOf(
            EulaItem(onCardClick = {}),
            PrivacyPolicyItem(onCardClick = {}),
            ThirdPartyCodeItem(onCardClick = {}),
            YandexMapsComplianceItem(onCardClick = {})
        ),
        onBackClick = {},
        onExitAppClicked = null,
        composer,
        384,
        8
    )
}
