/*
 * Renders the SSO sign-up screen from an MVI store. MykSsoSignUpScreen collects the store's state
 * and sends the system back press to the store. It passes the state fields and store calls into
 * InnerMykSsoSignUpScreen. InnerMykSsoSignUpScreen works out whether sign-up is enabled, composes
 * the given content, and draws a Scaffold with a top bar and the sign-up body.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.MykSsoSignUpComponent
import app.core.Region
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

@Composable
fun InnerMykSsoSignUpScreen(
    modifier: Modifier = Modifier,
    region: Region? = null,
    isRegionPreselected: Boolean = false,
    isRegionSelectable: Boolean = false,
    onBackClicked: () -> Unit,
    onSelectRegionClicked: () -> Unit,
    onSignUpClicked: (executor: UiExecutor, region: Region) -> Unit,
    content: @Composable () -> Unit,
) {
    var isSignUpEnabled: Boolean by rememberSaveable { mutableStateOf(false) }
    // Checkbox state survives configuration changes and goes to the body, which owns reading and
    // changing it; the enabled flag here does not look at it.
    val checkboxState = rememberSaveable { mutableStateOf(false) }

    // Enabled when a region exists or one was preselected; for example, no region and not
    // preselected gives false, and any region gives true.
    isSignUpEnabled = (region != null) || isRegionPreselected

    // Composed as a sibling before the Scaffold rather than inside its slot.
    content()

    Scaffold(
        modifier = modifier,
        topBar = { MykSsoSignUpTopBar(onBackClicked) }
    ) {
        MykSsoSignUpContent(
            isRegionPreselected = isRegionPreselected,
            isRegionSelectable = isRegionSelectable,
            region = region,
            onSelectRegionClicked = onSelectRegionClicked,
            onSignUpClicked = onSignUpClicked,
            checkboxState = checkboxState,
            isSignUpButtonEnabled = isSignUpEnabled,
        )
    }
}

@Composable
fun MykSsoSignUpScreen(
    component: MykSsoSignUpComponent,
    modifier: Modifier = Modifier,
) {
    val store = component.store
    // Recomposes whenever the store emits a new state.
    val state by store.stateFlow.collectAsState()

    // The system back press goes to backHandler, while the top bar's back button goes to
    // backClicked.
    BackHandler {
        store.backHandler()
    }

    InnerMykSsoSignUpScreen(
        modifier = modifier,
        region = state.region,
        isRegionPreselected = state.isRegionPreselected,
        isRegionSelectable = state.isRegionSelectable,
        onBackClicked = { store.backClicked() },
        onSelectRegionClicked = { store.selectRegionClicked() },
        onSignUpClicked = { executor, region -> store.signUpClicked(executor, region) },
        content = { MykSsoSignUpContent(component) },
    )
}
