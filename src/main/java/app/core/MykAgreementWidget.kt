/*
 * Builds the agreement sentence from two string resources and turns the first occurrence of the
 * terms phrase inside it into a clickable link.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import com.dorrarex.platform.components.myk.auth.R

/** The terms the user accepts by going on, with the terms as a link: a tap gives [onUrlClick] the link's name. */
@Composable
fun MykAgreementWidget(
    modifier: Modifier = Modifier,
    textColor: Color,
    urlColor: Color,
    onUrlClick: (String) -> Unit,
) {
    val text = stringResource(R.string.platform__komponent__myksdk__innerUI_acceptTerms)
    val terms = stringResource(R.string.platform__komponent__myksdk__innerUI_termsService)
    // indexOf returns -1 when the sentence does not contain the phrase.
    val start = text.indexOf(terms)
    val annotated = buildAnnotatedString {
        // With no match, the whole sentence is shown as plain text and nothing is clickable.
        if (start < 0) {
            append(text)
        } else {
            append(text.substring(0, start))
            // The tap hands onUrlClick the fixed name "termsService", never a URL.
            val link = LinkAnnotation.Clickable("termsService", TextLinkStyles(SpanStyle(color = urlColor))) { onUrlClick("termsService") }
            withLink(link) { append(terms) }
            append(text.substring(start + terms.length))
        }
    }
    // textColor colours the plain parts, and the link's SpanStyle colour overrides it on the
    // terms.
    Text(text = annotated, modifier = modifier, color = textColor)
}
