/*
 * Shows the renewal page in an Android WebView inside a Compose scaffold and routes form
 * submissions from page JavaScript back to the component. The screen reads store state, shows a
 * progress dialog while loading along with any active child dialog, and navigates back once the
 * data is Loaded. Content is loaded into each web view instance once, against the state's base
 * URL. A JavaScript bridge registered as Android turns submitted field arrays into
 * FormSubmitAction values.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.ui

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import app.core.ActivationRenewalComponent
import app.core.ActivationRenewalComponentOutput
import app.core.ActivationRenewalState
import app.core.FormSubmitAction
import app.core.Loaded
import app.core.WebAction
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.component.DefaultActivationRenewalComponent
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.ProgressDialog
import kotlinx.coroutines.launch

@Suppress("FunctionName")
@Composable
fun ActivationRenewalScreen(component: ActivationRenewalComponent, modifier: Modifier = Modifier) {
    // The cast reaches the state flow, dialog slot and onOutput; any other
    // ActivationRenewalComponent implementation makes it throw ClassCastException.
    val componentImpl = component as DefaultActivationRenewalComponent
    val state = componentImpl.state.collectAsState()
    val scope = rememberCoroutineScope()
    // The Unit-keyed effect sends NavigateBack once for this composition, and the screen draws
    // nothing else.
    if (state.value.data is Loaded) {
        LaunchedEffect(Unit) {
            componentImpl.onOutput(ActivationRenewalComponentOutput.NavigateBack)
        }
        return
    }

    // The progress dialog is drawn in addition to the page, not in place of it.
    if (state.value.isLoading)
        ProgressDialog()
    val dialogForm by componentImpl.dialog.subscribeAsState()
    // Renders the active child dialog only if the slot holds one.
    dialogForm.child?.instance?.render(Modifier)

    // Each web action is launched on the remembered composition scope, so pending launches are
    // cancelled when the screen leaves composition.
    InnerActivationRenewalScreen(state = state.value, modifier = modifier, onAction = { action ->
        scope.launch { component.onAction(action) }
    })
}

@Composable
private fun InnerActivationRenewalScreen(
    state: ActivationRenewalState,
    modifier: Modifier = Modifier,
    onAction: (WebAction) -> Unit = {}
) {
    // Survives recreation via rememberSaveable and is reset to empty after it has been loaded into
    // the web view.
    var script by rememberSaveable { mutableStateOf("") }
    Scaffold(
        modifier = modifier.fillMaxSize().testTag("renewal_screen"),
        contentWindowInsets = WindowInsets.systemBars
    ) {
        WebView(
            state = state,
            onAction = onAction,
            script = script,
            onScriptLoaded = { script = "" }
        )
    }
}

@Composable
private fun WebView(
    state: ActivationRenewalState,
    onAction: (WebAction) -> Unit,
    script: String,
    onScriptLoaded: () -> Unit
) {
    // This is not saved, so a recreated WebView loads the page again.
    var isDataWithBaseUrlLoaded by remember { mutableStateOf(false) }
    // Keyed on onAction so the bridge captures the current callback; AndroidView calls the factory
    // only when it creates the view.
    val factory = remember(onAction) {
        { context: Context ->
            WebView(context).apply {
                // The page cannot call the bridge unless JavaScript is enabled.
                settings.javaScriptEnabled = true
                // Exposes the bridge to page scripts as window.Android, so the page calls
                // Android.onFormSubmit(action, names, values).
                addJavascriptInterface(MyJavaScriptInterface(onAction), "Android")
            }
        }
    }
    AndroidView(
        factory = factory,
        modifier = Modifier.fillMaxSize()
    ) {
        // The page content is loaded into each WebView only once, after loading finishes
        if (isDataWithBaseUrlLoaded || state.isLoading) return@AndroidView

        // Relative URLs in the loaded HTML resolve against the state's base URL.
        it.loadDataWithBaseURL(state.baseUrl, script, "text/html", "utf-8", null)
        isDataWithBaseUrlLoaded = true
        onScriptLoaded()
    }
}

@Preview
@Composable
private fun ActivationRenewalScreenPreview() {
    MaterialTheme {
        // The preview has no component, so actions fall through to the default no-op handler.
        InnerActivationRenewalScreen(ActivationRenewalState())
    }
}

@Keep
private class MyJavaScriptInterface(private val onAction: (WebAction) -> Unit) {
    /**
     * WebView invokes bridge methods on a background thread, not the main thread.
     */
    @JavascriptInterface
    fun onFormSubmit(action: String, names: Array<String>, values: Array<String>) {
        // Each name must pair with the value at the same index, so a call with names [a, b] and
        // values [1] is dropped silently.
        if (action.isNotBlank() && names.isNotEmpty() && values.isNotEmpty() && names.size == values.size) {
            onAction(FormSubmitAction(action, names.toList(), values.toList()))
        }
    }
}
