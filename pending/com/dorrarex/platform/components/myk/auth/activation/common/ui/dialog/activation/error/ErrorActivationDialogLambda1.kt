/*
 * Defines a composable lambda that shows AutoActivateAlertDialog with literal title and message
 * text and empty callbacks, so tapping an action or dismissing does nothing.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.runtime.Composable
import app.core.ActionData
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import kotlinx.collections.immutable.persistentListOf

/**
 * The single Retry action takes its label from MykStringsHolder.localStrings.current, which is
 * read each time this lambda composes.
 */
internal val retryErrorAlertContent: @Composable () -> Unit = {
    val actions = persistentListOf(
        ActionData(
            id = ErrorActivationAction.Retry,
            title = MykStringsHolder.localStrings.current.retryActionTitle,
        )
    )
    AutoActivateAlertDialog(
        title = "title",
        message = "message",
        onDismissClick = {},
        action = {},
        actions = actions,
    )
}
