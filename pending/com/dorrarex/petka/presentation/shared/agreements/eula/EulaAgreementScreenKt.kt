package com.dorrarex.petka.presentation.shared.agreements.eula

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.scroll.scrollableScaffold
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.fya
import app.core.pw4

/**
 * Stateless entry point: its only outward effect is onBack, handed to the content, so the host
 * decides what back means.
 */
@Composable
fun EulaAgreementScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and system-bar padding is added after it, so the caller's
    // modifiers wrap the padding.
    scrollableScaffold(
        modifier = modifier.systemBarsPadding(),
        insetsScreenPadding = pw4(LocalSystemBarsInsets.current, fya.j),
        toolbar = EulaAgreementComposables.toolbar,
        toolbarTitle = EulaAgreementComposables.toolbarTitle,
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        backgroundColor = LocalUiKitColors.current.background,
        content = {
            EulaAgreementScreenContent(
                onBack = onBack,
            )
        },
        toolbarNavigationButton = EulaAgreementComposables.toolbarNavigationButton,
    )
}
