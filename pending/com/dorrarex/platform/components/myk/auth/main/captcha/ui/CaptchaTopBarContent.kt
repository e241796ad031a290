/*
 * Builds the captcha screen's top app bar with a fixed title and a back-arrow navigation icon that
 * calls onBackClicked.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.platform.components.myk.auth.common.ui.KasperskyTopAppBar

internal class CaptchaTopBarContent(
    private val onBackClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The title comes from Android resources through R, while the body reads its strings
        // through localStrings.
        KasperskyTopAppBar(
            title = { Text(text = stringResource(R.string.mphone_myk_enter_text)) },
            navigationIcon = CaptchaTopBarNavigationIcon(onBackClicked)
        )
    }
}
