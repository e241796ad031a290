/*
 * Lays out the EULA page as a ScrollableScaffold with four parts: a content header with the title,
 * a disappearing toolbar with the same title, a static back button, and a body rendering the
 * license HTML from a raw resource. The toolbar's alpha animation is keyed to the content header
 * being scrolled. Its only outward effect is onBack, handed to the back button.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.HtmlText
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Stateless entry point: its only outward effect is onBack, handed to the back button, so the host
 * decides what back means.
 */
@Composable
fun EulaAgreementScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // systemBarsPadding goes on the outer modifier, while the content is given only the horizontal
    // sides of the system bar insets; the title string is looked up twice, once for the toolbar
    // and once for the header, so both show R.string.about_eula_title.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier.systemBarsPadding(),
        contentWindowInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Horizontal),
        disappearingToolbar = {
            DefaultDisappearingToolbarContent(stringResource(R.string.about_eula_title), Modifier, false)
        },
        contentHeader = {
            DefaultContentHeaderContent(stringResource(R.string.about_eula_title), Modifier.padding(top = 8.dp), false)
        },
        staticToolbarContent = {
            BackButton(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                onClick = onBack,
            )
        },
        containerColor = LocalUiKitColors.current.background,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
            ) {
                // The body comes from the raw resource petka_license. The Column's padding stacks
                // the scaffold's innerPadding with another 24 dp at the sides, 8 dp on top and 24
                // dp at the bottom, so an inner start padding of 16 dp puts the text 40 dp from
                // the edge.
                HtmlText(R.raw.petka_license, Modifier.fillMaxWidth())
            }
        },
    )
}
