/*
 * Draws the single-sign-on sign-in screen and turns the store's one-off labels into activity
 * launches. MykSsoSignInScreen reads state from the component's store and collects its labels in
 * an effect tied to that store. It then passes the state and click callbacks to
 * InnerMykSsoSignInScreen, a stateless layout that the preview also calls directly. AuthButtons
 * always draws an e-mail button first, then sorts the other providers with a region-aware
 * comparator. The first two get full buttons and the rest become a row of icons. Clicks go back to
 * the store as intents, and labels come back as a mail-app launch or an SsoActivity start carrying
 * a mapped provider enum.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.ProviderTypeEnum
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.uikit2.R
import app.core.AuthMethodRegionComparator
import app.core.NavigateEmail
import app.core.NetworkIntent as AuthMethodClick
import app.core.OpenSsoProvider
import app.core.SsoNavigationIntent
import app.core.TextStyleConfig
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource as localize
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

@Composable
internal fun MykSsoSignInScreen(
    component: MykSsoSignInComponent,
    modifier: Modifier = Modifier,
) {
    // The store is taken from the default component class; both the state below and the label
    // stream in the effect come from it.
    val store = (component as DefaultMykSsoSignInComponent).store
    // collectAsState recomposes this screen each time the store publishes a new state, so every
    // argument passed to the inner layout follows the store.
    val state by store.stateFlow.collectAsState()
    // Captured here because the label collector runs in a coroutine and has no other way to reach
    // a Context for starting activities.
    val context = LocalContext.current
    // The store's labels ask for the mail app and a provider's sign-in; each is started once.
    LaunchedEffect(store) { store.labels.collect { label ->
    if (label is NavigateEmail) {
        // ACTION_MAIN with CATEGORY_APP_EMAIL launches the mail app itself rather than composing a
        // message. NEW_TASK lets the launch proceed even if the Context is not an activity.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app is installed; nothing to open.
        }
    }
    (label as? OpenSsoProvider)?.provider?.let { providerType: ProviderType ->
        val intent = Intent(context, SsoActivity::class.java)
        // Turns the API provider into the enum passed as an extra. An AccountPortal.VK provider,
        // for example, becomes ACCOUNT_PORTAL_VK. Any ProviderType outside the two families hits
        // the else branch, leaves the let, and starts nothing.
        val ssoType =
            when (providerType) {
                is ProviderType.ActiveScheme -> {
                    // This inner when yields a value and has no else branch. Google, Facebook and
                    // Yandex must therefore cover every ActiveScheme case, and adding a new case
                    // fails compilation here.
                    when (providerType) {
                        ProviderType.ActiveScheme.Google -> ProviderTypeEnum.GOOGLE
                        ProviderType.ActiveScheme.Facebook -> ProviderTypeEnum.FACEBOOK
                        ProviderType.ActiveScheme.Yandex -> ProviderTypeEnum.YANDEX
                    }
                }

                is ProviderType.AccountPortal -> {
                    // Same rule as above: the six branches must cover every AccountPortal case.
                    // Apple and VK exist only in this family.
                    when (providerType) {
                        ProviderType.AccountPortal.Google -> ProviderTypeEnum.ACCOUNT_PORTAL_GOOGLE
                        ProviderType.AccountPortal.Facebook -> ProviderTypeEnum.ACCOUNT_PORTAL_FACEBOOK
                        ProviderType.AccountPortal.Apple -> ProviderTypeEnum.ACCOUNT_PORTAL_APPLE
                        ProviderType.AccountPortal.Yandex -> ProviderTypeEnum.ACCOUNT_PORTAL_YANDEX
                        ProviderType.AccountPortal.VK -> ProviderTypeEnum.ACCOUNT_PORTAL_VK
                        ProviderType.AccountPortal.General -> ProviderTypeEnum.ACCOUNT_PORTAL_GENERAL
                    }
                }

                else -> return@let
            }

        // An enum is Serializable, so it travels as a Serializable extra. Whatever reads it must
        // use this exact key string.
        intent.putExtra("EXTRA_IDENTITY_PROVIDER", ssoType)
        context.startActivity(intent)
    }
    } }

    // Email is filtered out because AuthButtons always draws its own e-mail button first; leaving
    // it in would show the e-mail option twice. Here the agreement is hidden and its click does
    // nothing, and the same goes for the trouble text and the extra content.
    InnerMykSsoSignInScreen(
        modifier = modifier,
        isLoading = state.isAuthLoading,
        showAgreement = false,
        showBackArrow = state.showBackArrow,
        isRuRegion = state.isRuRegion,
        authProviders = state.providers.filter { it != AuthMethod.Email },
        onBackClick = { store.accept(SsoNavigationIntent.Back) },
        onAgreementClick = {},
        onAuthMethodClick = { authProviderType ->
            store.accept(AuthMethodClick(authProviderType))
        },
        onTroubleTextClick = {},
        content = {},
    )
}

@Preview
@Composable
fun PreviewSsoSignInScreen() {
    // Five providers with the RU region give two full buttons after the e-mail one, then the
    // divider, the "Other ways" label and three icons.
    InnerMykSsoSignInScreen(
        isLoading = false,
        showAgreement = true,
        showBackArrow = true,
        isRuRegion = true,
        onBackClick = {},
        onAgreementClick = {},
        onAuthMethodClick = {},
        onTroubleTextClick = {},
        authProviders = listOf(
            AuthMethod.Google,
            AuthMethod.Facebook,
            AuthMethod.Apple,
            AuthMethod.Yandex,
            AuthMethod.VK,
        ),
        content = { },
    )
}

@Composable
internal fun InnerMykSsoSignInScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showAgreement: Boolean,
    showBackArrow: Boolean,
    isRuRegion: Boolean,
    authProviders: List<AuthMethod>,
    onBackClick: () -> Unit,
    onAgreementClick: () -> Unit,
    onAuthMethodClick: (AuthMethod) -> Unit,
    onTroubleTextClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // content is called before and outside the Scaffold, so it is emitted beside the Scaffold in
    // the caller's layout, not inside the padded column.
    content.invoke()
    Scaffold(
        modifier = modifier,
        topBar = {
            if (showBackArrow) {
                BackArrow(onBackClick)
            }
        },
        content = {
            Column(Modifier.padding(it).padding(horizontal = 16.dp)) {
                // The spinner is placed above the buttons, not instead of them. The buttons stay
                // shown and clickable while isLoading is true.
                if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                AuthButtons(
                    onAuthMethodClicked = onAuthMethodClick,
                    authProviders = authProviders,
                    isRuRegion = isRuRegion,
                )
            }
        },
    )
}

/** The way back from the step, as the e-mail sign-in draws it. */
@Composable
private fun BackArrow(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back), contentDescription = "back")
    }
}

/**
 * Lays out every sign-in choice in the caller's column, so ColumnScope is needed for align.
 * Full-size buttons come first, then an optional section header, then the icon row.
 */
@Composable
internal fun ColumnScope.AuthButtons(
    authProviders: List<AuthMethod>,
    isRuRegion: Boolean,
    onAuthMethodClicked: (AuthMethod) -> Unit,
) {

    // Drawn before sorting and regardless of authProviders, so e-mail is always the top button.
    AuthButton(
        method = AuthMethod.Email,
        icon = painterResource(R.drawable.ic_email_new),
        text = localize(LocalMykStrings.current.authWithEmail),
        onClick = { onAuthMethodClicked(it) })

    // sortedWith returns a new list and keeps equal elements in their input order. The ranking
    // comes from AuthMethodRegionComparator, which is given the region flag. With five methods,
    // positions 0 and 1 become full buttons and positions 2 to 4 become icons.
    val orderedMethods = authProviders
        .sortedWith(AuthMethodRegionComparator(isRuRegion))

    // The first two providers get full-size buttons
    orderedMethods
        .take(2)
        .forEach { method ->
            when (method) {
                AuthMethod.Google -> AuthButton(
                    method = AuthMethod.Google,
                    icon = painterResource(iconFor(method)),
                    text = localize(LocalMykStrings.current.authWithGoogle),
                    onClick = { onAuthMethodClicked(it) },
                )

                AuthMethod.Facebook -> AuthButton(
                    method = AuthMethod.Facebook,
                    icon = painterResource(iconFor(method)),
                    text = localize(LocalMykStrings.current.authWithFacebook),
                    onClick = { onAuthMethodClicked(it) },
                )

                // Apple is the only method given a tint, the theme's primary icon colour. The
                // others keep Color.Unspecified, which reaches Icon unchanged and leaves their
                // logos in their own colours.
                AuthMethod.Apple -> AuthButton(
                    method = AuthMethod.Apple,
                    icon = painterResource(iconFor(method)),
                    iconTint = LocalUiKitColors.current.iconPrimary,
                    text = localize(LocalMykStrings.current.authWithApple),
                    onClick = { onAuthMethodClicked(it) },
                )

                // Reached only when a caller leaves Email in the list. In that case a second
                // e-mail button would sit below the fixed one.
                AuthMethod.Email -> AuthButton(
                    method = AuthMethod.Email,
                    icon = painterResource(iconFor(method)),
                    text = localize(LocalMykStrings.current.authWithEmail),
                    onClick = { onAuthMethodClicked(it) },
                )

                AuthMethod.VK -> AuthButton(
                    method = AuthMethod.VK,
                    icon = painterResource(iconFor(method)),
                    text = localize(LocalMykStrings.current.authWithVk),
                    onClick = { onAuthMethodClicked(it) },
                )

                AuthMethod.Yandex -> AuthButton(
                    method = AuthMethod.Yandex,
                    icon = painterResource(iconFor(method)),
                    text = localize(LocalMykStrings.current.authWithYandex),
                    onClick = { onAuthMethodClicked(it) },
                )
            }
        }

    // If there are more than 2 providers, show the rest in "Other ways" section
    if (orderedMethods.size > 2) {
        // The divider and the "Other ways" caption appear only when a third method exists, because
        // only then does the icon row below have anything to show.
        ProvidersDivider()
        Text(
            text = localize(LocalMykStrings.current.otherWays),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = LocalUiKitTypography.current.bodyMRegular,
        )
    }

    // Always composed. With two or fewer methods, drop(2) is empty and the row has no children.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        orderedMethods.drop(2).forEach { method ->
            IconButton(
                onClick = { onAuthMethodClicked(method) },
                modifier = Modifier.testTag(
                    when (method) {
                        // These tags share the prefix of the full-button tags but end in _icon, so
                        // a UI test can tell a row icon from a full button for the same method.
                        AuthMethod.Email -> "sing_in_with_email_icon"
                        AuthMethod.Google -> "sing_in_with_google_icon"
                        AuthMethod.Facebook -> "sing_in_with_fb_icon"
                        AuthMethod.Apple -> "sing_in_with_apple_icon"
                        AuthMethod.Yandex -> "sing_in_with_ya_icon"
                        AuthMethod.VK -> "sing_in_with_vk_icon"
                    },
                ),
            ) {
                Icon(painter = painterResource(iconFor(method)), contentDescription = null)
            }
        }
    }
}

@Composable
internal fun ColumnScope.AuthButton(
    method: AuthMethod,
    icon: Painter,
    iconTint: Color = Color.Unspecified,
    text: String,
    onClick: (AuthMethod) -> Unit,
) {
    // The width is capped by widthIn before fillMaxWidth, so on wide screens the button stops at
    // button_max_width and align keeps it centred. The padding comes after the size modifiers, so
    // it adds 6dp above and below inside that box.
    KasperskySsoButton(
        onClick = { onClick(method) },
        modifier = Modifier
            .widthIn(max = dimensionResource(R.dimen.button_max_width))
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(vertical = 6.dp)
            .testTag(
                when (method) {
                    // Each method gets a distinct tag ending in _button; these are the strings UI
                    // tests look up.
                    AuthMethod.Email -> "sing_in_with_email_button"
                    AuthMethod.Google -> "sing_in_with_google_button"
                    AuthMethod.Facebook -> "sing_in_with_fb_button"
                    AuthMethod.Apple -> "sing_in_with_apple_button"
                    AuthMethod.Yandex -> "sing_in_with_ya_button"
                    AuthMethod.VK -> "sing_in_with_vk_button"
                },
            ),
        icon = icon,
        text = text,
        textStyleConfig = TextStyleConfig(Color.Transparent, Color.Transparent, LocalUiKitColors.current.textPrimary, LocalUiKitColors.current.textDisabled),
        colors = iconTint,
    )
}

// If user has more than 2 providers, we show the rest in "Other ways" section
@Composable
fun ColumnScope.ProvidersDivider() {
    Row(
        modifier = Modifier
            .widthIn(max = dimensionResource(R.dimen.button_max_width))
            .padding(vertical = 24.dp)
            .align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers have weight 1, so they split the space left beside the caption equally and
        // keep the caption centred in the capped-width row.
        HorizontalDivider(
            modifier = Modifier.weight(1f).height(1.dp),
            color = LocalUiKitColors.current.divider,
        )
        Text(
            text = localize(LocalMykStrings.current.signInVia),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalUiKitColors.current.textSecondary,
            style = LocalUiKitTypography.current.captionRegular,
        )
        HorizontalDivider(
            modifier = Modifier.weight(1f).height(1.dp),
            color = LocalUiKitColors.current.divider,
        )
    }
}

@Composable
fun KasperskySsoButton(
    onClick: () -> Unit,
    textStyleConfig: TextStyleConfig,
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Color? = null,
) {
    // The disabled colours repeat the enabled ones, so the button surface looks the same when
    // disabled; only the text colour inside SsoButtonContent changes. The Int passed to
    // RoundedCornerShape is a percentage of the shape's size, not dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8),
        colors = ButtonDefaults.buttonColors(
            containerColor = textStyleConfig.containerColor,
            contentColor = textStyleConfig.contentColor,
            disabledContainerColor = textStyleConfig.containerColor,
            disabledContentColor = textStyleConfig.contentColor,
        ),
        elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        border = textStyleConfig.border ?: BorderStroke(1.dp, LocalUiKitColors.current.primary),
        contentPadding = PaddingValues(16.dp),
        content = {
            SsoButtonContent(enabled, textStyleConfig, icon, text, colors = colors)
        },
    )
}

@Composable
fun SsoButtonContent(
    enabled: Boolean,
    textStyleConfig: TextStyleConfig,
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    colors: Color? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A null colour falls back to the button's content colour. Color.Unspecified, which
        // AuthButton passes by default, is not null and leaves the drawable untinted.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colors ?: LocalContentColor.current,
        )
        // The text is the only weighted child, so it takes all the width left after the icon and
        // spacer, whatever the weight value. This also leaves SpaceBetween no free space to
        // spread.
        Text(
            text = text,
            modifier = Modifier.weight(8f),
            color = if (enabled) textStyleConfig.contentColor else textStyleConfig.disabledContentColor,
            textAlign = TextAlign.Center,
            style = LocalUiKitTypography.current.footNoteRegular,
        )
        // Keeps the text centered against the icon on the other side
        Spacer(Modifier.size(24.dp))
    }
}

/**
 * Shared by the full buttons and the icon row, so each method shows the same logo in both. The
 * Apple logo comes from the auth presentation module's resources, and the others come from the UI
 * kit's.
 */
internal fun iconFor(method: AuthMethod): Int =
    when (method) {
        AuthMethod.Email -> R.drawable.ic_email_new
        AuthMethod.Google -> R.drawable.ic_google_logo
        AuthMethod.Facebook -> R.drawable.ic_facebook_logo
        AuthMethod.Apple -> com.dorrarex.platform.components.myk.auth.presentation.R.drawable.platform__myk__auth__main__ic_apple_logo
        AuthMethod.Yandex -> R.drawable.ic_yandex_logo
        AuthMethod.VK -> R.drawable.ic_vk_logo
    }
