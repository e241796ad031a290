package com.dorrarex.petka.presentation.about.legal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.LegalItem
import app.core.LegalViewModel
import app.core.ScaffoldInsetSides
import app.core.SidedWindowInsets
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.scroll.defaultContentHeaderContent
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun LegalContent(
    viewModel: LegalViewModel,
    modifier: Modifier = Modifier,
) {
    // Rebuilt on every recomposition. Bound references to the same viewModel compare equal, so
    // these data-class items stay equal between passes.
    val legalItemsList = listOf<LegalItem>(
        EulaItem(onCardClick = viewModel::onEulaClick),
        ThirdPartyCodeItem(onCardClick = viewModel::onThirdPartyCodeClick),
        PrivacyPolicyItem(onCardClick = viewModel::onPrivacyPolicyClick),
        YandexMapsComplianceItem(onCardClick = viewModel::onYandexMapsClick),
    )
    // The title is resolved here so LegalScreen can take a plain string.
    LegalScreen(
        title = stringResource(R.string.about_legal_screen_title),
        legalItemsList = legalItemsList,
        onBack = viewModel::onCloseClick,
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
    val colors = LocalUiKitColors.current
    // System bar insets limited to the sides the scaffold has to respect
    val windowInsets = SidedWindowInsets(LocalSystemBarsInsets.current, ScaffoldInsetSides.CONTENT)
    // The same title feeds both the toolbar and the content header. The toolbar alpha follows the
    // header being scrolled.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier,
        windowInsets = windowInsets,
        topAppBarTitle = { defaultDisappearingToolbarContent(title = title) },
        contentHeader = { defaultContentHeaderContent(title = title) },
        navigationIcon = { CollapsingNavigationIcon_BackButton(onBackClick = onBack) },
        backgroundColor = colors.backgroundColor,
    ) {
        // Applies the scaffold's inner padding so the body starts below the toolbar area.
        LegalBody(
            modifier = Modifier.padding(it),
            legalItemsList = legalItemsList
        )
    }
}
