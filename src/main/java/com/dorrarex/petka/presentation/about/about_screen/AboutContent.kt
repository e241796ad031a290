/*
 * Builds the About screen from a LostPetsState. AboutContent makes four cards in a fixed order
 * (legal, help, customer service, current version) and adds a Dev card when the build properties
 * allow it. It hands these, with the app icon, name and back action, to AboutScreen. AboutScreen
 * lays them out in a ScrollableScaffold: the header shows the icon and name, the static toolbar
 * holds the back button, and the body draws each item by invoking the composable lambda its
 * cardContent returns.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.core.InformationItem
import app.core.LostPetsState
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.dev.DevComponentScreenParams
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Each composition rebuilds the card list and every action object, and they all capture the same
 * viewModel, so the cards never hold state of their own.
 */
@Composable
fun AboutContent(
    viewModel: LostPetsState,
    modifier: Modifier = Modifier
) {
    // The clipboard is read here during composition. The click action below runs outside
    // composition, where LocalClipboardManager.current cannot be read.
    val clipboardManager = LocalClipboardManager.current
    // The order of the add calls is the order of the cards on screen, top to bottom.
    val informationItemsList = buildList<InformationItem> {
        add(
            Legal(
                onCardClick = AboutInformationOpenLegalAction(viewModel)
            )
        )
        add(
            Help(
                onCardClick = AboutInformationOpenHelpAction(viewModel)
            )
        )
        add(
            CustomerService(
                onCardClick = AboutInformationSendEmailAction(viewModel)
            )
        )
        // The version card takes its text from the appVersion build property and gets no dev info,
        // so its description is null. Its click action receives the clipboard read above together
        // with the viewModel.
        add(
            CurrentVersion(
                appVersion = viewModel.buildProperties.properties.value.getProperty("appVersion"),
                devInfo = null,
                onCardClick = AboutCopyVersionAction(clipboardManager, viewModel)
            )
        )
    }

    // The Dev card opens the developer's screen, in builds whose build properties list it (devMenu).
    val devItems = if (viewModel.buildProperties.properties.value.getProperty("devMenu").toBoolean()) {
        listOf(Dev(onCardClick = { viewModel.sendNavigation(DevComponentScreenParams, null) }))
    } else null

    // No additional title is passed: the Dev card, when listed, follows the titled section.
    AboutScreen(
        appIcon = R.drawable.img_petka_96,
        appName = stringResource(R.string.app_name),
        informationListTitle = stringResource(R.string.about_app_list_title),
        informationItemsList = informationItemsList,
        onBack = AboutContentOnBackReference(viewModel),
        modifier = modifier,
        additionalItemsList = devItems,
    )
}

/**
 * Holds no state: all text, icons and click handling arrive as parameters. The additional title is
 * drawn only when it is non-null, and the additional items only when their list is non-null. A
 * title with a null list gives a heading with no cards, and a list with no title gives cards with
 * no heading.
 */
@Composable
fun AboutScreen(
    @DrawableRes appIcon: Int,
    appName: String,
    informationListTitle: String,
    informationItemsList: List<InformationItem>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    additionalListTitle: String? = null,
    additionalItemsList: List<InformationItem>? = null,
) {
    // The toolbar's alpha follows the scrolling of contentHeader. Only the horizontal sides of the
    // system bar insets are passed as content insets.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier,
        contentWindowInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Horizontal),
        disappearingToolbar = {
            DefaultDisappearingToolbarContent(stringResource(R.string.about_toolbar_title), Modifier, true)
        },
        contentHeader = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image has no content description; the app name beside it carries the text
                // and is marked as a heading.
                Image(
                    painter = painterResource(id = appIcon),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
                Text(
                    text = appName,
                    modifier = Modifier.semantics { heading() }
                )
            }
        },
        staticToolbarContent = {
            IconButton(onClick = onBack) {
                // The back icon also has no content description.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        containerColor = LocalUiKitColors.current.background,
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                Text(
                    text = informationListTitle,
                    modifier = Modifier.semantics { heading() },
                )
                // cardContent() only returns the composable; the second pair of parentheses calls
                // it here, inside this Column.
                informationItemsList.forEach { item ->
                    item.cardContent()()
                }
                if (additionalListTitle != null) {
                    Text(
                        text = additionalListTitle,
                        modifier = Modifier.semantics { heading() },
                    )
                }
                additionalItemsList?.forEach { item ->
                    item.cardContent()()
                }
            }
        },
    )
}
