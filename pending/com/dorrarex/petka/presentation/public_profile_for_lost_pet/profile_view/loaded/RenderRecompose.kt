/*
 * Builds a re-render lambda for the component; the lowest bit of changed is set first, e.g. 4
 * becomes 5, before updateChangedFlags.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composer

import app.core.Modifier
import app.core.updateChangedFlags

@Suppress("FunctionName")
internal fun RenderRecompose(component: ViewPublicProfileComponentScreen, modifier: Modifier, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> component.Render(modifier, composer, updateChangedFlags(changed or 1)) }
