/*
 * Holds a composable lambda that shows the delete-account dialog with both callbacks doing
 * nothing.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable

internal object MyKCardLambda2 {
    val content: @Composable () -> Unit = {
        MyKDeleteAccountDialog(onDismissDialog = {
        }, onDoNotDeleteAccount = {
        })
    }
}
