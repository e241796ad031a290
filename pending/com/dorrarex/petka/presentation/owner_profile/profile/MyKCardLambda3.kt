/*
 * Holds a composable lambda rendering the account card with a fixed sample email and no-op
 * removal.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable

internal object MyKCardLambda3 {
    val content: @Composable () -> Unit = {
        MyKCard(
            email = "owner@mail.example",
            onRemoveAccount = {
            }
        )
    }
}
