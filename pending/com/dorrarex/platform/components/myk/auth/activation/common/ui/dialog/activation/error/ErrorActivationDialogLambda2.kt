/*
 * Defines a composable lambda that renders AutoActivateAlertDialog with two actions, Retry then
 * Close, literal title and message text, and no-op dismiss and action handlers.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.runtime.Composable
import app.core.ActionData
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import kotlinx.collections.immutable.persistentListOf

internal val retryCloseErrorAlertContent: @Composable () -> Unit = {
    val actions = persistentListOf(
        ActionData(
            id = ErrorActivationAction.Retry,
            title = MykStringsHolder.localStrings.current.retryActionTitle,
        ),
        ActionData(
            id = ErrorActivationAction.Close,
            title = MykStringsHolder.localStrings.current.closeActionTitle,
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
