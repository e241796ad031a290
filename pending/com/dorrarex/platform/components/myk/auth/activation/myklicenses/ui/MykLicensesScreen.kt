/*
 * Renders a license-selection screen driven by a component and turns user taps into
 * MykLicensesAction values sent back through component.onAction. MykLicensesScreen collects the
 * component's state and child slot, draws the slot child, then the stateless
 * InnerMykLicensesScreen, then overlays progress or error dialogs chosen by state.loading.
 * InnerMykLicensesScreen stacks a top bar, a scrolling list of license cards and an optional
 * footer button whose label and action depend on state.footer. MykStatementRequestDialog shows a
 * confirmation dialog with an HTML message, and MykStatementRequestDialogContent wires its three
 * callbacks to a MykStatementRequestComponent.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.MykActivationProgressDialog
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent
import com.dorrarex.platform.components.myk.auth.common.LocalMykAuthConfig
import com.dorrarex.platform.components.myk.auth.common.ui.CircularProgressDialog
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.theme.LocalUikitColors
import com.dorrarex.platform.components.uikit.compose.widgets.PrimaryButton
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ComponentActivationError
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ConfirmationDialog

import app.core.MykLicenseItem
import app.core.MykLicenseList
import app.core.MykLicensesAction
import app.core.MykLicensesScreenComponent
import app.core.MykLicensesState
import app.core.MykStatementRequestComponent
import app.core.componentActivationErrorData

/**
 * Stateless layout of the screen: it reads only the given state and reports every interaction
 * through onAction, so it can be previewed or tested without a component.
 */
@Composable
fun InnerMykLicensesScreen(
    state: MykLicensesState,
    modifier: Modifier = Modifier,
    onAction: (MykLicensesAction) -> Unit = {},
) {
    Scaffold(
        modifier = modifier.testTag("myk_licenses_screen"),
        topBar = {
            MykLicensesScreenTopAppBar(isBackVisible = state.isBackVisible, onAction = onAction)
        },
    ) { paddingValues ->
        BoxWithConstraints(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Weight 1f makes the list take all height left after the footer is measured, so
                // the footer stays pinned at the bottom and the list scrolls above it.
                Box(modifier = Modifier.weight(1f)) {
                    ActivationCodesList(licenses = state.licenses, onAction = onAction)
                }
                MykLicensesScreenDividerWithButton(state = state, onAction = onAction)
            }
        }
    }
}

/**
 * Binds a MykLicensesScreenComponent to the UI; every action from the inner screen is forwarded
 * unchanged to component.onAction.
 */
@Composable
fun MykLicensesScreen(
    component: MykLicensesScreenComponent,
    modifier: Modifier = Modifier,
) {
    // Recomposes whenever the component publishes a new MykLicensesState.
    val state by component.state.collectAsState()
    Box(modifier = modifier.fillMaxSize()) {
        // Decompose's subscribeAsState turns the child slot Value into Compose state, so the slot
        // child appears or disappears as the component activates or dismisses it.
        val childSlot by component.childSlot.subscribeAsState()
        // Drawn first in the Box, so later children such as the screen and the dialogs sit above
        // it in z-order; nothing is drawn when the slot holds no child.
        childSlot.child?.instance?.Content(Modifier)

        InnerMykLicensesScreen(
            state = state,
            onAction = { action -> component.onAction(action) },
        )

        // Chooses an overlay for the current loading phase; None and any unlisted value draw
        // nothing here.
        when (state.loading) {
            MykLicensesComponent.Loading.None -> {
            }

            MykLicensesComponent.Loading.Generic -> CircularProgressDialog(
                text = stringResource(R.string.platform__myk__auth__activation__app_loading)
            )

            // While licenses are being requested the activation error dialog built from
            // componentActivationErrorData is shown, and its dismiss callback does nothing, so it
            // stays until the loading state changes.
            MykLicensesComponent.Loading.RequestingLicenses -> ComponentActivationError(
                errorData = componentActivationErrorData(),
                onDismiss = {}
            )

            MykLicensesComponent.Loading.Activation -> MykActivationProgressDialog()

            else -> {
            }
        }

        // Drawn after the when block, so in the Box these dialogs are stacked above anything it
        // emitted.
        if (state.loading == MykLicensesComponent.Loading.Generic) {
            // The loading text is formatted with the application name from the auth config
            val config = LocalMykAuthConfig.current
            CircularProgressDialog(
                text = stringResource(
                    R.string.platform__myk__auth__activation__app_loading,
                    stringResource(config.appNameRes)
                )
            )
        } else if (state.loading == MykLicensesComponent.Loading.Activation) {
            MykActivationProgressDialog()
        }
    }
}

/**
 * Callbacks default to no-ops; dismissing via the dismiss button or outside the dialog both call
 * onDismiss.
 */
@Composable
fun MykStatementRequestDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onLinkClick: () -> Unit = {},
) {
    ConfirmationDialog(
        title = stringResource(
            R.string.platform__myk__auth__activation__license_activation_myk_statement_request_title
        ),
        message = AnnotatedString.fromHtml(
            htmlString = stringResource(
                R.string.platform__myk__auth__activation__license_activation_myk_statement_request_message
            ),
            linkStyles = TextLinkStyles(style = SpanStyle(color = LocalUikitColors.current.link)),
            linkInteractionListener = { onLinkClick() },
        ),
        confirmButtonText = stringResource(
            R.string.platform__myk__auth__activation__license_activation_myk_statement_request_positive_button
        ),
        dismissButtonText = stringResource(
            R.string.platform__myk__auth__activation__license_activation_myk_statement_request_negative_button
        ),
        onDismissRequest = onDismiss,
        onConfirm = { onConfirm() },
        onDismiss = { onDismiss() },
    )
}

/**
 * Maps each dialog outcome to the matching statement-request component callback.
 */
@Composable
fun MykStatementRequestDialogContent(
    component: MykStatementRequestComponent
) {
    MykStatementRequestDialog(
        onDismiss = { component.onStatementRequestDialogDismissed() },
        onConfirm = { component.onStatementRequestDialogPositiveClicked() },
        onLinkClick = { component.onStatementRequestDialogLinkClicked() },
    )
}

/**
 * Renders licenses.items in order inside a lazy list with 16dp vertical padding at both ends; an
 * empty list renders nothing.
 */
@Composable
fun ActivationCodesList(
    licenses: MykLicenseList,
    onAction: (MykLicensesAction) -> Unit = {},
) {
    val items = licenses.items
    LazyColumn(
        modifier = Modifier.testTag("license_list"),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // No key is given, so rows are identified by position in the list.
        items(items) { license ->
            LicenceItem(license = license, onAction = onAction)
        }
    }
}

/**
 * One rounded, flat card per license showing its name; a tap sends SelectLicense carrying that
 * license item.
 */
@Composable
fun LicenceItem(
    license: MykLicenseItem,
    modifier: Modifier = Modifier,
    onAction: (MykLicensesAction) -> Unit = {},
) {
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalUikitColors.current.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // Clickable comes before padding, so the 16dp padding area also responds to taps.
        Text(
            text = license.name,
            modifier = Modifier
                .clickable { onAction(MykLicensesAction.SelectLicense(license)) }
                .padding(16.dp)
        )
    }
}

/**
 * Extension on BoxWithConstraintsScope so maxWidth from the enclosing box picks the spacing: at
 * maxWidth 400dp it uses 24dp side padding and 24dp button padding, at 800dp 40dp and 48dp.
 */
@Composable
fun BoxWithConstraintsScope.MykLicensesScreenDividerWithButton(
    state: MykLicensesState,
    onAction: (MykLicensesAction) -> Unit = {},
) {
    val footer = state.footer
    // Footer.None hides the divider and button entirely, giving the list the full height.
    if (footer != MykLicensesComponent.Footer.None) {
        val buttonTextRes: Int
        val action: MykLicensesAction
        // Free shows the purchase button; every other non-None footer value falls through to the
        // limited-version button.
        if (footer == MykLicensesComponent.Footer.Free) {
            buttonTextRes = R.string.platform__myk__auth__activation__wizard_final_step_purchase_button
            action = MykLicensesAction.Purchase
        } else {
            buttonTextRes = R.string.platform__myk__auth__activation__wizard_final_step_with_activation_codes_use_limited_version
            action = MykLicensesAction.UseLimitedVersion
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = if (maxWidth < 600.dp) 24.dp else 40.dp)
        ) {
            HorizontalDivider()
            // widthIn before fillMaxWidth caps the button at 458dp, so on a 1000dp screen it is
            // 458dp wide and centered, while on narrow screens it fills the column.
            PrimaryButton(
                modifier = Modifier
                    .widthIn(max = 458.dp)
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = if (maxWidth < 600.dp) 24.dp else 48.dp),
                text = stringResource(buttonTextRes),
                onClick = { onAction(action) },
                isError = false,
                isLoading = false
            )
        }
    }
}

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MykLicensesScreenTopAppBar(
    isBackVisible: Boolean,
    onAction: (MykLicensesAction) -> Unit = {},
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            if (isBackVisible) {
                // The back button is only composed when isBackVisible is true; otherwise the
                // navigation slot is empty and Back cannot be sent from here.
                IconButton(onClick = { onAction(MykLicensesAction.Back) }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalUikitColors.current.topAppBarBackground
        ),
    )
}
