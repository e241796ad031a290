/*
 * Shows an optional full-width illustration for a permission step, scaled to fill the available
 * width.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.PermissionItemInfo

@Composable
internal fun PermissionItemImage(
    modifier: Modifier = Modifier,
    info: PermissionItemInfo,
) {
    // When the info has no image id nothing is emitted, so the 8 dp top padding disappears too and
    // the links sit directly under the description; the image has no content description.
    info.imageResId?.let { imageResId ->
        Image(
            modifier = modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            painter = painterResource(imageResId),
            contentScale = ContentScale.FillWidth,
            contentDescription = null
        )
    }
}
