package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.ComposableUtils
import com.dorrarex.platform.components.myk.auth.common.ui.AuthTopAppBar

/**
 * Region screen top bar: title from lambda_2 and a back icon bound to onBackClicked.
 */
internal class InnerTopBarContent(private val onBackClicked: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The navigation icon lambda is looked up by key 537813375, so each call places it in the
        // same slot.
        AuthTopAppBar(
            /* title = */ MykChooseRegionScreenComposables.lambda_2,
            /* modifier = */ null,
            /* navigationIcon = */ ComposableUtils.rememberComposableLambda(
                composer = composer,
                key = 537813375,
                tracked = true,
                block = BackNavigationIcon(onBackClicked),
            ),
            /* actions = */ null,
            /* composer = */ composer,
            /* changed = */ 390,
            /* default = */ 26,
        )
    }
}
