/*
 * Holds a composable lambda, run with a tz0 receiver, that draws the delete-account illustration.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import app.core.tz0

internal object MyKCardLambda1 {
    /**
     * The picture comes from a drawable resource passed to the shared Image component.
     */
    val content: @Composable tz0.() -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.img_delete_myk_account
            )
        )
    }
}
