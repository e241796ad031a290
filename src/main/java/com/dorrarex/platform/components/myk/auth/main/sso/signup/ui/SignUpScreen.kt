/*
 * Draws the SSO sign-up screen from the store's state flow and sends user actions back to the
 * store as events. It shows a title, then either a region chooser or the fixed region, then the
 * terms text and a create-account button. System back goes to the store as BackClicked instead of
 * popping navigation directly. The region choice itself is drawn by DefaultMykSsoSignUpComponent
 * in place of this screen once the store emits SelectRegionNav.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.BackClicked
import app.core.SelectRegionClicked
import app.core.SignUpClickedEvent
import com.dorrarex.platform.components.myk.auth.main.signup.ui.SelectRegionOutlineButton
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent

/** The SSO sign-up screen (in no file: written from its store): the account's region (chosen on the region step) and the button that creates it. */
@Composable
internal fun SignUpScreen(component: DefaultMykSsoSignUpComponent, modifier: Modifier = Modifier) {
    val store = component.store
    // collectAsState recomposes the screen on each new state, so the widgets below follow the
    // current region and loading flag.
    val state by store.stateFlow.collectAsState()
    // The store decides what back means; a NavigateBack label from it is what the component turns
    // into its Back output.
    BackHandler { store.accept(BackClicked) }
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.platform__myk__auth__main__sso_sign_up_title))
        // A region the app did not fix can be chosen (the region step), also when none matched the phone's language.
        if (state.isRegionSelectable && !state.isRegionPreselected) {
            // The button is disabled while regions load, and it shows the region's country name,
            // or a default title while no region is set.
            SelectRegionOutlineButton(isProgress = state.isRegionLoading, selectedRegionName = state.region?.displayCountry, onRegionClick = { store.accept(SelectRegionClicked) })
        } else {
            // Without a chooser the region is read-only: a spinner while it loads, and its name
            // once the state holds one; with a null region only the spinner can appear.
            if (state.isRegionLoading) CircularProgressIndicator()
            state.region?.let { Text(stringResource(R.string.platform__myk__auth__main__sso_sign_up_region, it.displayCountry)) }
        }
        Text(stringResource(R.string.platform__myk__auth__main__sso_sign_up_terms))
        val region = state.region
        // Copying region into a local lets the null check smart-cast it; the button stays disabled
        // until a region exists, and a click sends that region with false as the second argument.
        Button(onClick = { if (region != null) store.accept(SignUpClickedEvent(region, false)) }, enabled = region != null, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.platform__myk__auth__main__sso_sign_up_button))
        }
    }
}
