/*
 * Defines a composable lambda that renders AutoActivateAlertDialog with three actions, Retry,
 * Close and HelpTechSupport, plus literal title and message text; every callback is empty, so no
 * choice has any effect.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.runtime.Composable
import app.core.ActionData
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import kotlinx.collections.immutable.persistentListOf

internal val retryCloseSupportErrorAlertContent: @Composable () -> Unit = {
    val actions = persistentListOf(
        ActionData(
            id = ErrorActivationAction.Retry,
            title = MykStringsHolder.localStrings.current.retryActionTitle,
        ),
        ActionData(
            id = ErrorActivationAction.Close,
            title = MykStringsHolder.localStrings.current.closeActionTitle,
        ),
        ActionData(
            id = ErrorActivationAction.HelpTechSupport,
            title = MykStringsHolder.localStrings.current.techSupportActionTitle,
        )
    )
    AutoActivateAlertDialog(
        title = "title",
        message = "message",
        onDismissClick = {},
        action = { },
        actions = actions,
    )
}
