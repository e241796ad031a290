/*
 * LegalContent builds the four legal cards, each with a click action made from the same
 * BrowserHolder, and hands them with a back action to LegalScreen. LegalScreen places them in a
 * ScrollableScaffold that has a disappearing toolbar title, a content header and a back button.
 * LegalBody then draws each card by calling the composable that the item's cardContent returns, in
 * list order.
 */
package com.dorrarex.petka.presentation.about.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.BrowserHolder
import app.core.LegalItem
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun LegalContent(
    viewModel: BrowserHolder,
    modifier: Modifier = Modifier,
) {
    // Rebuilt on every recomposition: each card gets its action on the same viewModel.
    val legalItemsList = listOf<LegalItem>(
        EulaItem(onCardClick = LegalContentOpenEula(viewModel)),
        ThirdPartyCodeItem(onCardClick = LegalContentOpenThirdPartyCode(viewModel)),
        PrivacyPolicyItem(onCardClick = LegalContentOpenPrivacyPolicy(viewModel)),
        YandexMapsComplianceItem(onCardClick = LegalContentOpenYandexMaps(viewModel)),
    )
    // Past this call only strings and lambdas are passed on, so LegalScreen and LegalBody never
    // touch the viewModel directly.
    LegalScreen(
        title = stringResource(R.string.about_legal_screen_title),
        legalItemsList = legalItemsList,
        onBack = LegalContentOnBack(viewModel),
        modifier = modifier,
    )
}

@Composable
internal fun LegalScreen(
    title: String,
    legalItemsList: List<LegalItem>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme colors are read from the composition, and their background becomes the scaffold's
    // container color.
    val colors = LocalUiKitColors.current
    // System bar insets limited to the sides the scaffold has to respect
    val windowInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Horizontal)
    // The title is shown twice, in the disappearing toolbar and in the content header, and the
    // toolbar alpha animation type is set to ON_CONTENT_HEADER_SCROLLED.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier,
        contentWindowInsets = windowInsets,
        disappearingToolbar = { DefaultDisappearingToolbarContent(title) },
        contentHeader = { DefaultContentHeaderContent(title) },
        staticToolbarContent = {
            BackButton(onClick = onBack, modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp))
        },
        containerColor = colors.background,
    ) {
        // The scaffold's content padding is applied here before LegalBody adds its own padding.
        // With 16dp of scaffold start padding, for example, the cards start 40dp from the edge.
        LegalBody(
            modifier = Modifier.padding(it),
            legalItemsList = legalItemsList
        )
    }
}

/**
 * The legal cards, 12dp apart, 24dp from the sides.
 */
@Composable
private fun LegalBody(
    modifier: Modifier = Modifier,
    legalItemsList: List<LegalItem>,
) {
    // The caller's padding stays outermost, and this padding adds 8dp at the top and 24dp at the
    // bottom.
    Column(
        modifier = modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // cardContent() returns a composable lambda, and the second () runs it inside this Column.
        // The list order is the screen order, and an empty list leaves an empty column.
        legalItemsList.forEach { item -> item.cardContent()() }
    }
}
