package com.dorrarex.platform.components.myk.auth.agreement.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.core.AgreementComponent
import app.core.AgreementIntent
import app.core.TextIntent
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose

/** What the statement's text reports: back, or a link in it tapped. */
internal sealed interface AgreementLinkLabel {
    data object NavigateUpLabel : AgreementLinkLabel

    data class Link(val url: String) : AgreementLinkLabel
}

/**
 * Agreement screen component
 *
 * @see AgreementComponent
 *
 * @param component [AgreementComponent]
 * @param modifier modifier applied to the screen
 */
@Composable
fun AgreementScreen(component: AgreementComponent, modifier: Modifier = Modifier) {
    // The cast requires the component to be a DefaultAgreementComponent; any other implementation
    // throws ClassCastException here.
    val store = (component as DefaultAgreementComponent).store
    val state by store.stateFlow.collectAsState()

    InnerAgreementScreen(
        agreementPurpose = state.agreementStoreArgs.purpose,
        index = state.agreementStoreArgs.index,
        modifier = modifier,
        onLink = {
            when (it) {
                AgreementLinkLabel.NavigateUpLabel -> store.accept(AgreementIntent.NavigateUp)
                // A link asks for the link warning before it opens.
                is AgreementLinkLabel.Link -> store.accept(TextIntent(it.url))
            }
        },
        content = {
            // Back and the app bar's arrow close the screen through the store.
            BackHandler { store.accept(AgreementIntent.NavigateUp) }
        },
    )
}

@Composable
internal fun InnerAgreementScreen(
    agreementPurpose: AgreementPurpose,
    index: Int,
    modifier: Modifier = Modifier,
    onLink: (AgreementLinkLabel) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Extra content is composed ahead of the scaffold, not inside it
    content()
    // System bar insets become the content paddings, which keep the text clear of the status and
    // navigation bars.
    Scaffold(
        modifier = modifier,
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            IconButton(onClick = { onLink(AgreementLinkLabel.NavigateUpLabel) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(com.dorrarex.strings.R.string.nav_icon_title))
            }
        },
    ) { paddings ->
        AgreementText(
            modifier = Modifier.padding(paddings),
            html = AgreementDocuments.html(agreementPurpose, index),
            onLinkClick = onLink,
        )
    }
}

/**
 * Agreement text rendered from html
 *
 * @param modifier
 * @param html
 * @param onLinkClick
 */
@Composable
internal fun AgreementText(
    modifier: Modifier = Modifier,
    html: String,
    onLinkClick: (AgreementLinkLabel) -> Unit = {},
) {
    // The links of the parsed html report their address instead of opening it.
    Text(
        text = AnnotatedString.fromHtml(html, linkInteractionListener = { link -> onLinkClick(AgreementLinkLabel.Link((link as LinkAnnotation.Url).url)) }),
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("agreement_screen"),
    )
}

/** The statement the screen shows (its html document is in no file): its title, the purposes and the privacy policy's link. */
internal object AgreementDocuments {
    @Composable
    fun html(purpose: AgreementPurpose, index: Int): String {
        val purposes = when (purpose) {
            AgreementPurpose.LicenseRestriction -> listOf(R.string.platform__myk__auth__agreement__statement_license_restriction_purpose)
            AgreementPurpose.Main -> listOf(R.string.platform__myk__auth__agreement__statement_main_purpose)
            // Both puts the license restriction text before the main purpose text.
            AgreementPurpose.Both -> listOf(R.string.platform__myk__auth__agreement__statement_license_restriction_purpose, R.string.platform__myk__auth__agreement__statement_main_purpose)
        }.map { stringResource(it) }
        return "<html><body><p><b>${stringResource(R.string.platform__myk__auth__agreement__statement_title)}</b></p>" +
            purposes.joinToString("") { "<p>$it</p>" } +
            "<p><a href=\"$PRIVACY_POLICY\">${stringResource(R.string.platform__myk__auth__agreement__statement_privacy_policy)}</a></p></body></html>"
    }

    private const val PRIVACY_POLICY = "https://redirect.vendor.example/?target=privacypolicys"
}
