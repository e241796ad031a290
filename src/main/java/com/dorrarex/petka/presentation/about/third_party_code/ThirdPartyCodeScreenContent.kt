/*
 * Builds the third-party code screen on ScrollableScaffold, which passes a value to both the
 * header and body slots. The toolbar's alpha is tied to the content header being scrolled.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * The third-party code notices: a title that scrolls away into the toolbar, the back button, and
 * the notices' text.
 */
@Composable
fun ThirdPartyCodeScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    // The outer modifier gets systemBarsPadding(), while the content keeps only the horizontal
    // sides of LocalSystemBarsInsets. The back button has 16 dp of padding at the start and 8 dp
    // at top and bottom, none at the end, and receives onBack unchanged.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier.systemBarsPadding(),
        contentWindowInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Horizontal),
        disappearingToolbar = { ThirdPartyCodeTitle() },
        contentHeader = { ThirdPartyCodeHeader(it) },
        staticToolbarContent = {
            BackButton(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                onClick = onBack,
            )
        },
        containerColor = LocalUiKitColors.current.background,
        content = { ThirdPartyCodeBody(it) },
    )
}
