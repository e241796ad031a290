/*
 * Draws the dialog for an auto-login dialog type. A wrapped login type shows the auto-login error
 * dialog with a message chosen per type, and VpnConfirmExit shows the VPN exit confirmation. Each
 * button callback is combined with onDismissRequest inside remember, keyed on both lambdas, so the
 * combined lambda is rebuilt only when the caller passes new ones.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.dialog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core.AutoLoginArgsWrapper
import app.core.AutoLoginDialogType
import app.core.QrToken
import app.core.RssAutoLoginType
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.myk.auth.main.autologin.dialog.model.VpnConfirmExit
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginErrorDialog
import com.dorrarex.platform.components.myk.auth.main.common.ui.VpnConfirmExitDialog
import com.dorrarex.platform.components.myk.auth.main.root.model.Referrer

@Composable
fun AutoLoginDialog(
    type: AutoLoginDialogType,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val strings = MykStringsHolder.current
    when (type) {
        is AutoLoginArgsWrapper -> {
            // Referrer is matched as an object and the other two by type. As an expression this
            // when must cover every login type, so a new type does not compile until a message is
            // chosen here.
            val errorDialogTextRes = when (type.autoLoginTypeArgs) {
                Referrer -> strings.referrer_message
                is RssAutoLoginType -> strings.rss_message
                is QrToken -> strings.qr_message
            }
            AutoLoginErrorDialog(
                errorMessageId = errorDialogTextRes,
                onDismissRequest = onDismissRequest,
                onPositiveClick = remember(onDismissRequest, onPositiveClick) {
                    {
                        // Positive dismisses here before running its callback, while negative runs
                        // its callback first and then dismisses.
                        onDismissRequest()
                        onPositiveClick()
                    }
                },
                onNegativeClick = remember(onNegativeClick, onDismissRequest) {
                    {
                        onNegativeClick()
                        onDismissRequest()
                    }
                },
            )
        }

        VpnConfirmExit -> VpnConfirmExitDialog(
            onDismiss = onDismissRequest,
            onPositiveClick = remember(onPositiveClick, onDismissRequest) {
                {
                    // Unlike the error dialog's positive button, both buttons here run their
                    // callback before dismissing.
                    onPositiveClick()
                    onDismissRequest()
                }
            },
            onNegativeClick = remember(onNegativeClick, onDismissRequest) {
                {
                    onNegativeClick()
                    onDismissRequest()
                }
            },
        )
    }
}
