package com.dorrarex.platform.components.myk.auth.agreement.ui

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import app.core.AgreementComponent
import app.core.AgreementIntent
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose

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
            }
        },
        content = {
            AppBar {
                // Closing from the app bar goes to the component directly, not through the store.
                component.onFinish()
            }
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
    // The factory builds the TextView once; update runs again whenever html changes, so the text
    // is re-parsed only then.
    AndroidView(
        modifier = modifier.fillMaxSize().testTag("agreement_screen"),
        factory = {
            TextView(it).apply {
                // Without LinkMovementMethod the links from the parsed html are drawn but do not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // Every tap on the text view reports NavigateUpLabel, not only taps on links.
                setOnClickListener { onLinkClick(AgreementLinkLabel.NavigateUpLabel) }
            }
        },
        update = {
            it.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) ?: ""
        },
    )
}

/**
 * Agreement text with placeholder html
 */
internal val agreementTextStub: @Composable () -> Unit = {
    AgreementText(
        html = "<html><body>\n<p><b>MyK login Agreement</b></p>\n\n<p>\n!Do not translate this file.!\nThis should be replaced with real license by build machine.\n</p>\n<a href=\\\"https://www.google.com/\\\">Test link</a>\n</body></html>",
    )
}
