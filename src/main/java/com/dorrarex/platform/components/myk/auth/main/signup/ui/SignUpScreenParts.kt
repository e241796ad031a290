package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core.AuthTheme
import app.core.MykAgreementWidget
import app.core.MykInputLayout
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings

/** Test tags of the sign-up form. */
internal const val TEST_SIGN_UP_LINK = "sign_up_email"
internal const val TEST_SELECT_REGION_BTN = "sign_up_select_region"
internal const val TEST_REGISTER_BTN = "sign_up_register"

/** The sign-up form's top bar: the privacy information. */
@Composable
internal fun MykSignUpTopBar(onPrivacyClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onPrivacyClick) {
            Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.platform__komponent__myksdk__innerUI_termsService))
        }
    }
}

/** The height the display cutout takes at the top of the screen. */
@Composable
internal fun displaySupportHeight(): Dp = with(LocalDensity.current) { WindowInsets.displayCutout.getTop(this).toDp() }

/** The product's logo. */
@Composable
internal fun Logo(modifier: Modifier = Modifier) {
    Image(painter = painterResource(R.drawable.ic_kaspersky_logo), contentDescription = null, modifier = modifier)
}

/** The email field of the sign-up form; [titleError] shows under it while [showError]. */
@Composable
internal fun SignUpLinkText(
    modifier: Modifier = Modifier,
    email: String,
    onEmailChanged: (String) -> Unit,
    interactionSource: MutableInteractionSource,
    titleError: String,
    showError: Boolean,
) {
    MykInputLayout(
        value = email,
        hint = stringResource(LocalMykStrings.current.emailHint),
        onValueChanged = onEmailChanged,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        errorText = if (showError) titleError else null,
        interactionSource = interactionSource,
    )
}

/** The region the app chose for the account; it cannot be changed here. */
@Composable
internal fun SelectedRegionCard(region: String) {
    Text(text = region, modifier = Modifier.padding(horizontal = 16.dp), color = AuthTheme.colors.textColor)
}

/** The button that opens the region choice, showing the chosen region's name, or progress while the regions load. */
@Composable
internal fun SelectRegionOutlineButton(
    modifier: Modifier = Modifier,
    isProgress: Boolean,
    selectedRegionName: String?,
    onRegionClick: () -> Unit,
) {
    OutlinedButton(onClick = onRegionClick, modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), enabled = !isProgress) {
        if (isProgress) CircularProgressIndicator() else Text(selectedRegionName ?: stringResource(LocalMykStrings.current.signUpRegionTitle))
    }
}

/** The terms the user accepts with the check box above it. */
@Composable
internal fun GdprAgreement(modifier: Modifier = Modifier, onTermsClick: () -> Unit) {
    MykAgreementWidget(modifier = modifier, textColor = AuthTheme.colors.uiKitColors.onSurfaceSecondary, urlColor = AuthTheme.colors.primary) { onTermsClick() }
}
