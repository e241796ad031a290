/*
 * When K() yields d.a.a, builds a two-entry list of ProgressStepItem values and stores it with j0;
 * otherwise it uses what K() returned. It then calls PetkaTopProgressBar with the list, the list's
 * first entry and false.
 */
package com.dorrarex.petka.presentation.components

import app.core.ProgressStep
import app.core.ProgressStepItem
import com.dorrarex.petka.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object PetkaTopProgressBarLambda1 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            val composerImpl = composer as androidx.compose.runtime.e
            var cached: Any? = composerImpl.K()
            if (cached == androidx.compose.runtime.d.a.a) {
                cached = buildList<ProgressStep> {
                    // Index 0 pairs with the permissions title and index 1 with the services
                    // title, in that order.
                    add(ProgressStepItem(0, R.string.main_screen_permissions_and_services_screen_progress_title_permissions))
                    add(ProgressStepItem(1, R.string.main_screen_permissions_and_services_screen_progress_title_services))
                }
                composerImpl.j0(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val items = cached as List<ProgressStep>
            PetkaTopProgressBar(
                items,
                items.get(0x0),
                false,
                null,
                composerImpl,
                0x8,
                0xc,
            )
        }
    }
}
