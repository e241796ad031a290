/*
 * Fills the shared step-done layout with the permissions-done title, subtitle and image, and
 * passes the continue callback through unchanged.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.shared.steps.StepsBaseDoneScreen

@Composable
fun PermissionsDoneScreen(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
) {
    StepsBaseDoneScreen(
        modifier = modifier.testTag("PermissionDoneScreen"),
        title = R.string.frw_permissions_done_title,
        subtitle = R.string.frw_permissions_done_subtitle,
        icon = R.drawable.img_frw_permissions_done,
        onContinue = onContinue,
    )
}
