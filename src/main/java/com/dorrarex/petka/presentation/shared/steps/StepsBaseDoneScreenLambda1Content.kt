/*
 * Renders StepsBaseDoneScreen with the permissions done title, subtitle and image resources; its
 * continue action is StepsBaseDoneScreenOnContinue, whose invoke is empty.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.Composable
import com.dorrarex.petka.R

object StepsBaseDoneScreenLambda1Content : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StepsBaseDoneScreen(
            title = R.string.frw_permissions_done_title,
            subtitle = R.string.frw_permissions_done_subtitle,
            icon = R.drawable.img_frw_permissions_done,
            onContinue = StepsBaseDoneScreenOnContinue,
        )
    }
}
